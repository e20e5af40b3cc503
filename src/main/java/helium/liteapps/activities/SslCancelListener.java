/*
 * Dialog button handler for an SSL error. A tap cancels the pending load through the stored
 * SslErrorHandler, so the page is not shown.
 */
package helium.liteapps.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslCancelListener implements DialogInterface.OnClickListener {
    final ActivityWebViewClient client;
    final SslErrorHandler handler;

    SslCancelListener(ActivityWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
