package io.a.a.a;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

final class b_2 {
   /**
    * Every registered wrapper is kept here so access$000 can unregister them all.
    */
   final Set<Application.ActivityLifecycleCallbacks> a = new HashSet<>();
   final Application b;

   /**
    * This unregisters every callback in the set.
    */
   static void access$000(b_2 registry) {
      for (Application.ActivityLifecycleCallbacks callbacks : registry.a) {
         registry.b.unregisterActivityLifecycleCallbacks(callbacks);
      }
   }

   static boolean access$700(b_2 registry, d_2 listener) {
      boolean registered;
      if(registry.b != null) {
         // Each call wraps the listener in a new object, so adding the same listener twice
         // registers it twice.
         c_2 callbacks = new c_2(registry, listener);
         registry.b.registerActivityLifecycleCallbacks(callbacks);
         registry.a.add(callbacks);
         registered = true;
      } else {
         registered = false;
      }
      return registered;
   }

   b_2(Application application) {
      this.b = application;
   }
}
