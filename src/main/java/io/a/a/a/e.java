package io.a.a.a;

import android.util.Log;

public final class e implements s {
   /**
    * Minimum android.util.Log priority that is printed.
    */
   private int a;

   public e() {
      // With level 3 (Log.DEBUG), debug messages and above print. With level 4 (Log.INFO), debug
      // messages are dropped.
      this.a = 3;
   }

   public e(byte ignored) {
      this.a = 4;
   }

   @Override
   public final boolean a(int priority) {
      return this.a <= priority;
   }

   @Override
   public final void a(String tag, String message, Throwable throwable) {
      // Error messages (6) pass at either level.
      if(this.a(6)) {
         Log.e(tag, message, throwable);
      }

   }

   @Override
   public final void a(String tag, String message) {
      this.a(tag, message, (Throwable)null);
   }

   @Override
   public final void a(int priority, String tag, String message) {
      if(this.a(priority)) {
         Log.println(priority, tag, message);
      }

   }
}
