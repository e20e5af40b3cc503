// Stand-in for the OneSignal push SDK init builder (not served by any registry): no network, only logs.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class bc {
   private static volatile boolean initialised;

   private final Context context;
   private bw displayOption = bw.c;

   private bc(Context context) {
      this.context = context;
   }

   /** Starts an init with the given context. */
   public static bc a(Context context) {
      return new bc(context);
   }

   /** Chooses how notifications are shown while the app is in focus. */
   public bc a(bw displayOption) {
      this.displayOption = displayOption;
      return this;
   }

   /** Finishes the init. */
   public void a() {
      initialised = true;
      Log.i("OneSignal", "Init (stand-in) for " + context.getPackageName() + ", in-focus display " + displayOption);
   }
}
