package helium.liteapps.activities;

import android.view.View;

/**
 * Forwards taps to WebViewActivity.onActionClick and holds no state of its own.
 */
final class ActionClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    ActionClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.reloadOrRetry(activity);
    }
}
