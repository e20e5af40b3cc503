/*
 * Handles browser-chrome events for either the main web view or the popup, chosen by isSecondary.
 * It opens a camera-or-gallery chooser for page file inputs and moves new windows from the main
 * view into the popup bottom sheet. It also drives the matching progress bar and forwards popup
 * close and geolocation prompts to the activity. Every piece of state it reads or changes, such as
 * the pending file callback, image path and popup views, lives on the shared WebViewActivity.
 */
package helium.liteapps.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;

final class ActivityChromeClient extends WebChromeClient {

    final WebViewActivity activity;
    /**
     * True for the client attached to the popup view. It picks which progress bar is updated and
     * keeps the popup from opening windows of its own.
     */
    boolean isSecondary = false;

    ActivityChromeClient(WebViewActivity activity, boolean isSecondary) {
        this.activity = activity;
        this.isSecondary = isSecondary;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // WebView waits until a file callback is answered, so an earlier request still pending is
        // answered with null before the new one replaces it.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // File setup for the camera runs only when some app can handle image capture. The photo is
        // written to a new file whose path, prefixed with "file:", is kept in imagePath.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = WebViewActivity.createImageFile();
                takePictureIntent.putExtra("PhotoPath", activity.imagePath);
            } catch (IOException ex) {
                Log.e(WebViewActivity.TAG, "Unable to create Image File", ex);
            }
            if (imageFile != null) {
                activity.imagePath = "file:" + imageFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            } else {
                // Without a target file the camera entry is dropped, leaving a gallery-only
                // chooser.
                takePictureIntent = null;
            }
        }
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        // The picked or captured image comes back to the activity under request code 1. Returning
        // true tells WebView the app owns this chooser.
        activity.startActivityForResult(chooserIntent, 1);
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Only the main view opens new windows. A popup's own request gets true back but no web
        // view.
        if (!isSecondary) {
            Log.e("window", "opened");
            activity.setupPopupWebView();
            activity.newWindowBottomSheet.setVisibility(View.VISIBLE);
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Handing popupWebView to the transport and sending resultMsg makes WebView load the
            // new window there. Meanwhile popupWebViewActual is hidden and popupWebView is placed
            // in popContainer.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(activity.popupWebView);
            resultMsg.sendToTarget();
            activity.popupWebViewActual.setVisibility(View.GONE);

            activity.popContainer.addView(activity.popupWebView);
        }
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        if (!isSecondary) {
            // The holder shows while progress is under 100 and hides at exactly 100, and the bar
            // value is set in both cases. For example, 40 shows the holder with the bar at 40.
            if (progress < 100) {
                activity.progressBarHolder.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(progress);
            if (progress == 100) {
                activity.progressBarHolder.setVisibility(View.GONE);
            }
        } else {
            if (progress < 100) {
                activity.popProgressBarHolder.setVisibility(View.VISIBLE);
            }
            activity.popProgressBar.setProgress(progress);
            if (progress == 100) {
                activity.popProgressBarHolder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCloseWindow(WebView window) {
        if (isSecondary) {
            // Closing a popup window reuses whatever the close button does on click.
            activity.popViewCloseButton.performClick();
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        WebViewActivity.allowGeolocation(activity, origin, callback);
    }
}
