package helium.liteapps.activities;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Each tap opens the drawer at the end side of the activity. The View argument is ignored.
 */
final class SettingsClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    SettingsClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.drawerLayout.openDrawer(GravityCompat.END);
    }
}
