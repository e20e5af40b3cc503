// Stand-in for the Fabric SDK init-callback interface (not served by any registry).
package io.a.a.a;

public interface InitializationCallback<T> {
   /** No-op callback used when none was given. */
   @SuppressWarnings("rawtypes")
   InitializationCallback EMPTY = new InitializationCallback() {
      @Override
      public void success(Object result) {
      }

      @Override
      public void failure(Exception e) {
      }
   };

   void success(T result);

   void failure(Exception e);
}
