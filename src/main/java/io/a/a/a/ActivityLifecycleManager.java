package io.a.a.a;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class ActivityLifecycleManager {
   private final Application application;
   private LifecycleCallbacksRegistry callbacksRegistry;

   public ActivityLifecycleManager(Context context) {
      // This throws ClassCastException if the application context is not an Application.
      this.application = (Application)context.getApplicationContext();
      // activity lifecycle callbacks exist from API 14 on
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
         this.callbacksRegistry = new LifecycleCallbacksRegistry(this.application);
      }
   }

   public final boolean registerCallbacks(LifecycleListener listener) {
      // This returns false when callbacksRegistry is null, for example on devices below API 14.
      return this.callbacksRegistry != null && LifecycleCallbacksRegistry.registerCallbacks(this.callbacksRegistry, listener);
   }

   public final void resetCallbacks() {
      if(this.callbacksRegistry != null) {
         LifecycleCallbacksRegistry.clearCallbacks(this.callbacksRegistry);
      }

   }
}
