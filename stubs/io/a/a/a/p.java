// Stand-in for the Fabric SDK kit base class (not served by any registry).
package io.a.a.a;

public abstract class p {
   public p() {
   }

   /** Called once by f.a(...) after the Fabric instance is built. */
   void onInit(f fabric) {
   }
}
