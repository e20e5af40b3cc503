// Stand-in for the Fabric SDK lifecycle-callback wrapper (not served by any registry):
// forwards every Application callback to a LifecycleListener.
package io.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ForwardingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
   final LifecycleCallbacksRegistry registry;
   final LifecycleListener listener;

   ForwardingLifecycleCallbacks(LifecycleCallbacksRegistry registry, LifecycleListener listener) {
      this.registry = registry;
      this.listener = listener;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle state) {
      listener.onActivityCreated(activity, state);
   }

   @Override
   public void onActivityStarted(Activity activity) {
      listener.onActivityStarted(activity);
   }

   @Override
   public void onActivityResumed(Activity activity) {
      listener.onActivityResumed(activity);
   }

   @Override
   public void onActivityPaused(Activity activity) {
      listener.onActivityPaused(activity);
   }

   @Override
   public void onActivityStopped(Activity activity) {
      listener.onActivityStopped(activity);
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle state) {
      listener.onActivitySaveInstanceState(activity, state);
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      listener.onActivityDestroyed(activity);
   }
}
