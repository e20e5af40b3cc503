/*
 * Dialog button handler for an SSL error. A tap tells the stored SslErrorHandler to proceed, so
 * the page loads despite the certificate error.
 */
package helium.liteapps.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslProceedListener implements DialogInterface.OnClickListener {

    final ActivityWebViewClient client;
    final SslErrorHandler handler;

    SslProceedListener(ActivityWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
