/*
 * Opens the rating dialog from a menu item, passing WebViewActivity's colorCode and its appName
 * prefixed with "liteapp-".
 */
package helium.liteapps.activities;

import android.view.MenuItem;

import helium.liteapps.ui.AppActions;

final class RateMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final WebViewActivity activity;

    RateMenuItemListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppActions.showRatingDialog(this.activity, this.activity.colorCode, "liteapp-" + this.activity.appName);
        // Returning false leaves the click unconsumed, so the menu's normal item handling still
        // runs after the dialog is shown.
        return false;
    }
}
