/*
 * Popup-side client that acts the first time a URL containing "google." starts loading while the
 * popup is not ready. It reloads that URL in popupWebViewActual with the main page as Referer,
 * removes popupWebView from popContainer, shows the real view and sets popupReady so this happens
 * only once.
 */
package helium.liteapps.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

final class GoogleRedirectWebViewClient extends ActivityWebViewClient {
    GoogleRedirectWebViewClient(WebViewActivity activity) {
        super(activity, true);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url.contains("google.")) {
            if (!activity.popupReady && activity.popupWebViewActual != null) {
                final Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", activity.webView.getUrl());
                // Loading about:blank first clears the earlier page.
                activity.popupWebViewActual.loadUrl("about:blank");
                activity.popupWebViewActual.loadUrl(url, extraHeaders);
                activity.popContainer.removeView(activity.popupWebView);
                activity.popupWebViewActual.setVisibility(View.VISIBLE);
                activity.popupReady = true;
            }
        }
    }
}
