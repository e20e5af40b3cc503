// Stand-in for the Answers analytics kit of the Fabric SDK (not served by any registry): only logs.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
   private static Answers instance;

   public static synchronized Answers getInstance() {
      if (instance == null) {
         instance = new Answers();
      }
      return instance;
   }

   public void logCustom(CustomEvent event) {
      Log.i("Answers", String.valueOf(event));
   }
}
