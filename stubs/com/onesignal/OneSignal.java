// Stand-in for the OneSignal push SDK init builder (not served by any registry): no network, only logs.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
   private static volatile boolean initialised;

   private final Context context;
   private InFocusDisplayOption displayOption = InFocusDisplayOption.Notification;

   private OneSignal(Context context) {
      this.context = context;
   }

   /** Starts an init with the given context. */
   public static OneSignal startInit(Context context) {
      return new OneSignal(context);
   }

   /** Chooses how notifications are shown while the app is in focus. */
   public OneSignal inFocusDisplaying(InFocusDisplayOption displayOption) {
      this.displayOption = displayOption;
      return this;
   }

   /** Finishes the init. */
   public void init() {
      initialised = true;
      Log.i("OneSignal", "Init (stand-in) for " + context.getPackageName() + ", in-focus display " + displayOption);
   }
}
