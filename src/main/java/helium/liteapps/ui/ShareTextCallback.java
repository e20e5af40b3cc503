/*
 * Shortening callback for shareAppWithReferrer that sends the app's share text as a plain-text
 * ACTION_SEND to one chosen app. onStart shows a progress message, and onResult clears it and
 * starts the share with the short link, or with the long link if shortening returned null.
 */
package helium.liteapps.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

import app.shortener.UrlShortenerCallback;

import helium.liteapps.activities.MainActivity;
import helium.liteapps.activities.WebViewActivity;

import travelite.flight.hotels.tours.trips.R;

final class ShareTextCallback implements UrlShortenerCallback {

    final Activity activity;
    final String shareUrl;
    final Context context;
    /**
     * Set to true in the constructor, so every share is pinned to packageName.
     */
    final boolean restrictToPackage;
    /**
     * Package that must receive the share; if it has no activity for ACTION_SEND, startActivity
     * throws ActivityNotFoundException.
     */
    final String packageName;

    ShareTextCallback(Activity activity, Context context, String packageId, String url) {
        this.activity = activity;
        this.context = context;
        this.restrictToPackage = true;
        this.packageName = packageId;
        this.shareUrl = url;
    }

    @Override
    public final void onStart() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showMessage("Generating share content.", Snackbar.LENGTH_LONG);
        } else if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).showSnackbar("Generating share content.");
        } else {
            Toast.makeText(context, "Generating share content.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResult(String shortUrl) {
        // The progress message is dismissed before the share screen opens; a toast needs no
        // dismissal.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).dismissSnackbar();
        } else if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).dismissSnackbar();
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Same X Y - Z text as the clipboard share, with the link appended below.
        String shareText = context.getResources().getString(R.string.app_share_text) + " " + context.getResources().getString(R.string.app_name) + " - " + context.getResources().getString(R.string.app_tagline);
        if (restrictToPackage) {
            share.setPackage(packageName);
        }
        String newShareText;
        if (shortUrl != null) {
            newShareText = shareText + " " + shortUrl;
        } else {
            newShareText = shareText + " " + shareUrl;
        }
        // The subject carries only app_name, while the text holds the full message and link.
        share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, newShareText);
        context.startActivity(share);
    }
}
