/*
 * Menu action that adds the app to the homescreen. It logs an Answers event with the app name,
 * starts loading the icon into HomescreenBitmapCallback, which makes the shortcut, and shows a
 * success toast.
 */
package helium.liteapps.activities;

import android.view.MenuItem;
import android.widget.Toast;

import helium.liteapps.ui.AppActions;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.squareup.picasso.Picasso;

final class HomescreenMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final WebViewActivity activity;

    HomescreenMenuItemListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        {
            CustomEvent event = new CustomEvent("Added To Homescreen");
            event.putCustomAttribute("from", "webapp");
            event.putCustomAttribute("store", activity.appName);
            Answers.getInstance().logCustom(event);
        }
        Picasso.with(activity.activityContext).load(activity.iconUrl).into(new HomescreenBitmapCallback(this));
        // The toast shows as soon as loading starts, before the shortcut exists.
        Toast.makeText(activity.activityContext, "Added " + AppActions.stripHtml(activity.appName) + " to homescreen successfully!", Toast.LENGTH_LONG).show();
        // Returning false leaves the click unconsumed.
        return false;
    }
}
