// Stand-in for the Fabric SDK init-callback interface (not served by any registry).
package io.a.a.a;

public interface l<T> {
   /** No-op callback used when none was given. */
   @SuppressWarnings("rawtypes")
   l d = new l() {
      @Override
      public void a(Object result) {
      }

      @Override
      public void a(Exception e) {
      }
   };

   void a(T result);

   void a(Exception e);
}
