package helium.liteapps.activities;

import android.view.View;

/**
 * Forwards taps to WebViewActivity.recreateMainWebView and holds no state of its own.
 */
final class HomeClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    HomeClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.recreateMainWebView(activity);
    }
}
