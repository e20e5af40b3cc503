package helium.liteapps.activities;

import android.view.View;

/**
 * Each tap calls drawerLayout.b() on the activity. The View argument is ignored.
 */
final class ActionClickListener2 implements View.OnClickListener {

    final WebViewActivity activity;

    ActionClickListener2(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.drawerLayout.openDrawer(android.support.v4.view.GravityCompat.END);
    }
}
