/*
 * Menu click handler that does nothing and returns false, so the click is never consumed.
 */
package helium.liteapps.activities;

import android.view.MenuItem;

final class NoopMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final WebViewActivity activity;

    NoopMenuItemListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
