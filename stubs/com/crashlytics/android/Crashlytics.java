// Stand-in for the Crashlytics kit of the Fabric SDK (not served by any registry): only logs.
package com.crashlytics.android;

import android.util.Log;

import io.a.a.a.Kit;

public class Crashlytics extends Kit {
   public Crashlytics() {
   }

   public static void logException(Throwable t) {
      Log.e("Crashlytics", "Logged exception", t);
   }
}
