/*
 * Sends Fabric log calls to Android's Log, dropping any below a threshold fixed at construction:
 * DEBUG from the no-argument constructor, INFO from the byte one, whose argument is never read.
 */
package io.a.a.a;

import android.util.Log;

public final class DefaultLogger implements Logger {
   private int logLevel;

   public DefaultLogger() {
      this.logLevel = Log.DEBUG;
   }

   public DefaultLogger(byte ignored) {
      this.logLevel = Log.INFO;
   }

   @Override
   public final boolean isLoggable(int priority) {
      // Android priorities rise with severity, so at INFO (4) a DEBUG (3) call is dropped and a
      // WARN (5) call is printed.
      return this.logLevel <= priority;
   }

   @Override
   public final void error(String tag, String message, Throwable throwable) {
      if(this.isLoggable(Log.ERROR)) {
         Log.e(tag, message, throwable);
      }

   }

   @Override
   public final void error(String tag, String message) {
      this.error(tag, message, null);
   }

   @Override
   public final void log(int priority, String tag, String message) {
      if(this.isLoggable(priority)) {
         Log.println(priority, tag, message);
      }

   }
}
