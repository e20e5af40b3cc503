/*
 * Shortening callback for shareApp that puts the app's share text and link on the clipboard.
 * onStart shows a progress message, and onResult clears it, copies the text and confirms. Both
 * messages go through a snackbar on MainActivity or WebViewActivity and through a toast on any
 * other activity.
 */
package helium.liteapps.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

import app.shortener.UrlShortenerCallback;

import helium.liteapps.activities.MainActivity;
import helium.liteapps.activities.WebViewActivity;

import travelite.flight.hotels.tours.trips.R;

final class CopyShareCallback implements UrlShortenerCallback {

    final Activity activity;
    /**
     * The unshortened Play Store link, used when the shortener hands back null.
     */
    final String shareUrl;
    final Context context;

    CopyShareCallback(Activity activity, Context context, String url) {
        this.activity = activity;
        this.context = context;
        this.shareUrl = url;
    }

    @Override
    public final void onStart() {
        // Picks the message channel from the activity's concrete type; any other activity falls
        // back to a toast on context.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showMessage("Generating share content.", Snackbar.LENGTH_LONG);
        } else if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).showSnackbar("Generating share content.");
        } else {
            Toast.makeText(context, "Generating share content.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResult(String url) {
        // Only the two known activities have a snackbar to dismiss; a toast needs no closing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).dismissSnackbar();
        } else if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).dismissSnackbar();
        }
        // The text is app_share_text, app_name and app_tagline joined as X Y - Z; a space and the
        // link are appended below.
        String newShareIntentText = context.getResources().getString(R.string.app_share_text) + " " + context.getResources().getString(R.string.app_name) + " - " + context.getResources().getString(R.string.app_tagline);
        String newShareText;
        if (url != null) {
            newShareText = newShareIntentText + " " + url;
        } else {
            newShareText = newShareIntentText + " " + shareUrl;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is app_name - app_tagline, while the clip text is the full share message
        // with its link.
        ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.app_name) + " - " +
                context.getResources().getString(R.string.app_tagline), newShareText);
        clipboard.setPrimaryClip(clip);
        // Confirms the copy through the same channel chosen in onStart.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showMessage("Copied to Clipboard.", Snackbar.LENGTH_LONG);
        } else if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).showSnackbar("Copied to Clipboard.");
        } else {
            Toast.makeText(context, "Copied to Clipboard.", Toast.LENGTH_LONG).show();
        }
    }
}
