package helium.liteapps.activities;

import android.view.View;

/**
 * Forwards taps to WebViewActivity.reloadOrRetry and holds no state of its own.
 */
final class RefreshClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    RefreshClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.reloadOrRetry(activity);
    }
}
