/*
 * Routes link navigation for the main or popup web view, chosen by isSecondary. Before each
 * decision it resets that view's user agent, with a variant for Facebook links. It then sends tel:
 * links to the dialer and mailto: links to an email chooser, and lets WebView load plain http or
 * https pages except listed app-store and tracking links, which it keeps from loading. With no
 * network it shows the activity's offline screen, and the request-based callbacks delegate to the
 * string-based ones.
 */
package helium.liteapps.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;

class ActivityWebViewClient extends WebViewClient {

    final WebViewActivity activity;
    /**
     * True for the popup view. It picks which view's settings get the user agent.
     */
    boolean isSecondary = false;

    ActivityWebViewClient(WebViewActivity activity, boolean isSecondary) {
        this.activity = activity;
        this.isSecondary = isSecondary;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Log.e("url", url);

        boolean shouldOverride = true;
        // Any URL containing "facebook." or "fb." gets a user agent with the "wv" token and
        // "Version/4.0", and all others get a plain mobile Chrome one. Both use the activity's
        // WebKit and browser versions and the device name.
        if (url.contains("facebook.") || url.contains("fb.")) {
            if (!isSecondary) {
                activity.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android  " + Build.VERSION.RELEASE + "; " + WebViewActivity.getDeviceName() + "; wv) AppleWebKit/" + activity.webkitVersion + " (KHTML, like Gecko) Version/4.0 Chrome/" + activity.browserVersion + " Mobile Safari/" + activity.webkitVersion);
            } else {
                activity.popupWebViewActual.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android  " + Build.VERSION.RELEASE + "; " + WebViewActivity.getDeviceName() + "; wv) AppleWebKit/" + activity.webkitVersion + " (KHTML, like Gecko) Version/4.0 Chrome/" + activity.browserVersion + " Mobile Safari/" + activity.webkitVersion);
            }
        } else {
            if (!isSecondary) {
                activity.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + WebViewActivity.getDeviceName() + ") AppleWebKit/" + activity.webkitVersion + " (KHTML, like Gecko) Chrome/" + activity.browserVersion + " Mobile Safari/" + activity.webkitVersion);
            } else {
                activity.popupWebViewActual.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + WebViewActivity.getDeviceName() + ") AppleWebKit/" + activity.webkitVersion + " (KHTML, like Gecko) Chrome/" + activity.browserVersion + " Mobile Safari/" + activity.webkitVersion);
            }
        }
        // tel: opens the dialer and mailto: opens an email chooser. Both return true, so WebView
        // itself does not navigate.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
            shouldOverride = true;
        } else if (url.startsWith("mailto:")) {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse(url));
            activity.startActivity(Intent.createChooser(sendIntent, "Email via. . ."));
        } else if (WebViewActivity.isNetworkAvailable(activity)) {
            final String urlMod = url.replace("snapdeal://", "http://");
            URL url2;
            try {
                url2 = new URL(urlMod);
            } catch (Exception e) {
                return true;
            }
            String protocol = url2.getProtocol();
            if (protocol.equals("http") || protocol.equals("https")) {
                if (urlMod.contains("apple.com") || urlMod.contains("market://") || urlMod.contains("ad.apsalar.com")
                        || urlMod.contains("app.adjust.com") || urlMod.contains("://play.google.com") || urlMod.contains("appredirect")
                        || urlMod.contains("onelink.me") || urlMod.contains("measurementapi.com")
                        || (!urlMod.contains("http://") && !urlMod.contains("https://")))
                    shouldOverride = true;
                else
                    shouldOverride = false;
            }
        } else {
            // Offline, the activity's no-internet screen is shown for this URL and false is
            // returned, leaving the load to WebView.
            activity.showNoInternet(url);
            shouldOverride = false;
        }
        return shouldOverride;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // On API 24 and up WebView calls this form, and it takes the same path as the string form.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Delegates to the string form, which returns the default response, so requests load
        // normally.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}
