package helium.liteapps.activities;

import android.view.View;

/**
 * Forwards taps to WebViewActivity.onSecondaryActionClick and holds no state of its own.
 */
final class SecondaryActionClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    SecondaryActionClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.recreateMainWebView(activity);
    }
}
