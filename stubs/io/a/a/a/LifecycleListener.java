// Stand-in for the Fabric SDK activity-lifecycle listener (not served by any registry).
package io.a.a.a;

import android.app.Activity;
import android.os.Bundle;

public abstract class LifecycleListener {
   public void onActivityCreated(Activity activity, Bundle state) {
   }

   public void onActivityStarted(Activity activity) {
   }

   public void onActivityResumed(Activity activity) {
   }

   public void onActivityPaused(Activity activity) {
   }

   public void onActivityStopped(Activity activity) {
   }

   public void onActivitySaveInstanceState(Activity activity, Bundle state) {
   }

   public void onActivityDestroyed(Activity activity) {
   }
}
