// Stand-in for the Fabric SDK kit base class (not served by any registry).
package io.a.a.a;

public abstract class Kit {
   public Kit() {
   }

   /** Called once by Fabric.with(...) after the Fabric instance is built. */
   void onInit(Fabric fabric) {
   }
}
