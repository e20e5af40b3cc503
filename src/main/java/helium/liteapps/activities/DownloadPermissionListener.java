/*
 * Receives the Dexter result for storage permissions. If every requested permission was granted,
 * it queues the download with Android's DownloadManager into the public Downloads folder, and it
 * tells the user by snackbar either way. The URL, MIME type, user agent and content disposition
 * are captured from the web view's download event.
 */
package helium.liteapps.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import java.util.List;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

final class DownloadPermissionListener implements MultiplePermissionsListener {

    final ActivityDownloadListener owner;
    final String url;
    final String mimeType;
    final String userAgent;
    final String contentDisposition;

    DownloadPermissionListener(ActivityDownloadListener owner, String url, String mimeType, String userAgent, String contentDisposition) {
        this.owner = owner;
        this.url = url;
        this.mimeType = mimeType;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continuing without a rationale shows the system permission dialog right away.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport response) {
        // A download is queued only when all permissions are granted. Otherwise the user just gets a
        // snackbar and the request is dropped.
        if (response.areAllPermissionsGranted()) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            // The web view's cookies and user agent are copied so the download manager fetches the
            // file as the page's session would.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            // The file name is guessed from the URL, content disposition and MIME type. For
            // example, a link ending in report.pdf with no disposition gives report.pdf, and the
            // same name is used as the title and the saved file name.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
            DownloadManager dm = (DownloadManager) owner.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
            owner.activity.showSnackbar("Downloading File!");
        } else {
            owner.activity.showSnackbar("Storage Permission denied! Can't download file.");
        }
    }
}
