/*
 * Retry button for the offline screen. With a network it shows the web view again, hides the
 * offline layout and reloads pageUrl, and without one it shows the offline screen again for
 * pageUrl.
 */
package helium.liteapps.activities;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    RetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (WebViewActivity.isNetworkAvailable(activity.activityContext)) {
            activity.webViewParentLayout.setVisibility(View.VISIBLE);
            activity.noInternetLayout.setVisibility(View.GONE);
            activity.webView.loadUrl(activity.pageUrl);
        } else {
            activity.showNoInternet(activity.pageUrl);
        }
    }
}
