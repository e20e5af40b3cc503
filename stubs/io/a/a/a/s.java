// Stand-in for the Fabric SDK logger interface (not served by any registry).
package io.a.a.a;

public interface s {
   boolean a(int priority);

   void a(String tag, String msg, Throwable t);

   void a(String tag, String msg);

   void a(int priority, String tag, String msg);
}
