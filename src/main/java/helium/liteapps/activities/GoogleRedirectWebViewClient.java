package helium.liteapps.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Popup client (isSecondary is true). A google. URL starting here is reloaded in
 * popupWebViewActual, with the main page as Referer.
 */
final class GoogleRedirectWebViewClient extends ActivityWebViewClient {
    final WebViewActivity activity2;

    GoogleRedirectWebViewClient(WebViewActivity activity) {
        super(activity, true);
        this.activity2 = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url.contains("google.")) {
            // Runs once per popup. popupReady blocks repeats, and popupWebViewActual must already
            // exist.
            if (!activity2.popupReady && activity2.popupWebViewActual != null) {
                final Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", activity2.webView.getUrl());
                // about:blank is loaded first, before the URL is loaded with the Referer header.
                activity2.popupWebViewActual.loadUrl("about:blank");
                activity2.popupWebViewActual.loadUrl(url, extraHeaders);
                // The placeholder popupWebView is taken out of popContainer and the real view is
                // shown instead.
                activity2.popContainer.removeView(activity2.popupWebView);
                activity2.popupWebViewActual.setVisibility(View.VISIBLE);
                activity2.popupReady = true;
            }
        }
    }
}
