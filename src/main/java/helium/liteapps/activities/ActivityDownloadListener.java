/*
 * Turns a web view download into a Dexter request for storage read and write permissions.
 * DownloadPermissionListener receives the result together with the URL, MIME type, user agent and
 * content disposition, and queues the actual download.
 */
package helium.liteapps.activities;

import android.Manifest;
import android.webkit.DownloadListener;

import com.karumi.dexter.Dexter;

final class ActivityDownloadListener implements DownloadListener {

    final WebViewActivity activity;

    ActivityDownloadListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Dexter.withActivity(activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new DownloadPermissionListener(this, url, mimeType, userAgent, contentDisposition)).check();
    }
}
