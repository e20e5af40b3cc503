package helium.liteapps.activities;

import android.view.MenuItem;
import android.widget.Toast;

import helium.liteapps.ui.AppActions;

final class HomescreenMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final WebViewActivity activity;

    HomescreenMenuItemListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        {
            com.crashlytics.android.a.u event = new com.crashlytics.android.a.u("Added To Homescreen");
            event.a("from", "webapp");
            event.a("store", activity.appName);
            com.crashlytics.android.a.b_2.c().a(event);
        }
        // The icon load and shortcut creation finish later, so the toast below shows before the
        // shortcut exists, whatever the outcome.
        com.b.a.ak.a(activity.activityContext).a(activity.iconUrl).a(new HomescreenBitmapCallback(this));
        Toast.makeText(activity.activityContext, "Added " + AppActions.stripHtml(activity.appName) + " to homescreen successfully!", Toast.LENGTH_LONG).show();
        // Returning false leaves the click unconsumed, so normal menu handling still runs.
        return false;
    }
}
