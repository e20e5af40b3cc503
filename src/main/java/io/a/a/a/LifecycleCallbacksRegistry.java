/*
 * Registers LifecycleListeners with an Application by wrapping each in a new
 * ForwardingLifecycleCallbacks, and remembers the wrappers so they can all be unregistered later.
 * Its static helpers take the registry as an argument, and ActivityLifecycleManager calls them
 * only when it has created a registry.
 */
package io.a.a.a;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

final class LifecycleCallbacksRegistry {
   /**
    * Every registered wrapper is kept here so clearCallbacks can unregister them all.
    */
   final Set<Application.ActivityLifecycleCallbacks> registeredCallbacks = new HashSet<>();
   final Application application;

   static void clearCallbacks(LifecycleCallbacksRegistry registry) {
      for (Application.ActivityLifecycleCallbacks callbacks : registry.registeredCallbacks) {
         registry.application.unregisterActivityLifecycleCallbacks(callbacks);
      }
   }

   static boolean registerCallbacks(LifecycleCallbacksRegistry registry, LifecycleListener listener) {
      boolean registered;
      // A null application makes registration report false without adding anything to the set.
      if(registry.application != null) {
         ForwardingLifecycleCallbacks callbacks = new ForwardingLifecycleCallbacks(registry, listener);
         registry.application.registerActivityLifecycleCallbacks(callbacks);
         registry.registeredCallbacks.add(callbacks);
         registered = true;
      } else {
         registered = false;
      }
      return registered;
   }

   LifecycleCallbacksRegistry(Application application) {
      this.application = application;
   }
}
