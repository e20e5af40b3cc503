// Stand-in for the Fabric SDK logger interface (not served by any registry).
package io.a.a.a;

public interface Logger {
   boolean isLoggable(int priority);

   void error(String tag, String msg, Throwable t);

   void error(String tag, String msg);

   void log(int priority, String tag, String msg);
}
