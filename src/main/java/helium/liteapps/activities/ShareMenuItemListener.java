package helium.liteapps.activities;

import android.view.MenuItem;

import helium.liteapps.ui.AppActions;

final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final WebViewActivity activity;

    ShareMenuItemListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppActions.showRatingDialog(this.activity, this.activity.colorCode, "liteapp-" + this.activity.appName);
        return false;
    }
}
