/*
 * Static helpers the UI calls to open a store in WebViewActivity, pin it to the home screen,
 * refresh the apps widget, show the suggestion and rating dialogs, check installed packages, share
 * the app and strip HTML. Dialog buttons are wired to the listener classes in this package. The
 * share helpers pass a Play Store link to UrlShortener along with a callback that uses the
 * shortened link, or the long one when the result is null. currentTimeSeconds and buildHashToken
 * must be given the same timestamp, as SuggestClickListener does, so the request's time and token
 * agree.
 */
package helium.liteapps.ui;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.shortener.UrlShortener;

import com.squareup.picasso.Picasso;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.activities.WebViewActivity;
import helium.liteapps.widget.MyAppsWidget;

import io.techery.properratingbar.ProperRatingBar;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import travelite.flight.hotels.tours.trips.R;

public final class AppActions {

    /**
     * Wall-clock seconds since the Unix epoch, narrowed to int; SuggestClickListener sends this
     * value together with the token built from it.
     */
    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * MD5 of the timestamp wrapped around a fixed tag, as 32 zero-padded hex digits.
     */
    public static String buildHashToken(int now) {
        // The timestamp appears on both sides of the tag, so now = 42 hashes the text
        // 42|liteapps.helium|42.
        String hashComposite = now + "|liteapps.helium|" + now;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(hashComposite.getBytes());
            // Signum 1 reads the 16 digest bytes as a non-negative number, so toString(16) never
            // yields a minus sign. Leading zero nibbles are dropped, so a digest starting with
            // byte 0x0A prints as 31 digits, and the loop below pads it back to 32.
            BigInteger bigInt = new BigInteger(1, digest);
            String hexToken = bigInt.toString(16);
            while (hexToken.length() < 32) {
                hexToken = "0" + hexToken;
            }
            return hexToken;
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this path is not expected; it is rethrown
            // unchecked rather than declared.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a launcher shortcut that reopens the store in WebViewActivity and broadcasts the
     * install request; nothing is sent when relationId is empty, and every exception is logged
     * rather than thrown.
     */
    public static void createShortcut(final Context context, final String name, final String url, final String iconUrl, final String color, final String relationId, final String country) {
        try {
            final Intent shortcutIntent = new Intent(context, WebViewActivity.class);
            // Extras do not count when intents are compared, so the relationId data URI is what
            // makes one store's shortcut intent differ from another's.
            shortcutIntent.setData(Uri.parse(relationId));
            shortcutIntent.putExtra("name", name);
            shortcutIntent.putExtra("url", url);
            shortcutIntent.putExtra("iconUrl", iconUrl);
            shortcutIntent.putExtra("relationId", relationId);
            shortcutIntent.putExtra("colorCode", color);
            shortcutIntent.putExtra("countryCode", country);
            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            // Asks the launcher not to create a second copy of a shortcut that already exists.
            addIntent.putExtra("duplicate", false);
            // An empty relationId sends nothing: neither the cached icon nor the network fallback
            // is tried.
            if (relationId.length() > 0) {
                try {
                    // Use the cached store icon; fall back to loading it from iconUrl
                    FileInputStream fis = context.openFileInput("store-" + relationId);
                    // Reads the icon cached in app-private storage under store-<relationId>; if
                    // that file does not exist, openFileInput throws and the catch below takes
                    // over.
                    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory.decodeStream(fis));
                    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher));
                    fis.close();
                    // The install action is set only once the icon extras are in place, just
                    // before the broadcast.
                    addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                    context.sendBroadcast(addIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    // Picasso loads iconUrl in the background, and ShortcutIconCallback completes
                    // and sends this same addIntent itself, using the launcher icon if the load
                    // fails.
                    Picasso.with(context).load(iconUrl).into(new ShortcutIconCallback(addIntent, context));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Opens the store with the same extras and data URI as createShortcut, plus
     * launchedFromHomeScreen set to false, which the shortcut intent never sets.
     */
    public static void openWebView(final Context context, final String name, final String url, final String iconUrl, final String relationId, final String color, final String country) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("relationId", relationId);
        intent.putExtra("colorCode", color);
        intent.putExtra("countryCode", country);
        intent.putExtra("launchedFromHomeScreen", false);
        intent.setData(Uri.parse(relationId));
        context.startActivity(intent);
    }

    /**
     * Tells every placed MyAppsWidget instance to reload the collection shown in appsGrid, which
     * makes the widget's RemoteViews factory rebuild its data.
     */
    public static void refreshAppWidget(final Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        widgetManager.notifyAppWidgetViewDataChanged(widgetManager.getAppWidgetIds(new ComponentName(context, MyAppsWidget.class)), R.id.appsGrid);
    }

    /**
     * Shows the suggestion form at full width; SuggestClickListener receives the dialog so it can
     * read the URL field and close the dialog once the server confirms.
     */
    public static void showSuggestDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_suggest_store);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final Button suggestButton = (Button) dialog.findViewById(R.id.suggestButton);
        suggestButton.setOnClickListener(new SuggestClickListener(dialog, activity));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * colorCode must be a string that Color.parseColor accepts, such as #FF5722; otherwise it
     * throws before the dialog is shown and no event is logged.
     */
    public static void showRatingDialog(final Activity activity, final String colorCode, final String source) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_add_review);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final ProperRatingBar ratingBar = (ProperRatingBar) dialog.findViewById(R.id.layout_add_review_rating_bar1);
        final Button ratenowButton = (Button) dialog.findViewById(R.id.rateNowButton);
        ratenowButton.setTextColor(Color.parseColor(colorCode));
        final Button laterButton = (Button) dialog.findViewById(R.id.laterButton);
        TextView ratingHeading = (TextView) dialog.findViewById(R.id.rateDialogHeading);
        TextView ratingQuery = (TextView) dialog.findViewById(R.id.rateDialogQuery);
        ratingHeading.setText("Enjoying " + activity.getResources().getString(R.string.app_name) + "?");
        ratingQuery.setText("How would you rate us?");
        // Rate-now hands the rating bar and source to RatingClickListener; Later only closes the
        // dialog.
        ratenowButton.setOnClickListener(new RatingClickListener(ratingBar, source, dialog, activity));
        laterButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
        // The source tags both this event and the later Rating submitted event, so the two can be
        // matched.
        Answers.getInstance().logCustom(new CustomEvent("Rating Dialog Shown").putCustomAttribute("source", source));
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns true when getPackageInfo finds the package; only NameNotFoundException means not
     * installed, and other exceptions propagate.
     */
    public static boolean isPackageInstalled(final Context context, final String targetPackage) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static void shareApp(final Activity activity, final Context context) {
        // Play Store link to this app, with a URL-encoded referrer whose utm source, medium and
        // campaign are all appshare; the callback keeps the long link as a fallback if shortening
        // yields null.
        String url = "http://play.google.com/store/apps/details?id=" + context.getPackageName()
                + "&referrer=utm_source%3Dappshare%26utm_medium%3Dappshare%26utm_campaign%3Dappshare";
        UrlShortener.shorten(url, new CopyShareCallback(activity, context, url));
    }

    /**
     * Same link as shareApp, but ShareTextCallback sends the text straight to the app named by
     * packageId instead of the clipboard; packageId only picks the receiver and never enters the
     * URL.
     */
    public static void shareAppWithReferrer(final Activity activity, final Context context, final String packageId) {
        String url = "http://play.google.com/store/apps/details?id=" + context.getPackageName()
                + "&referrer=utm_source%3Dappshare%26utm_medium%3Dappshare%26utm_campaign%3Dappshare";
        UrlShortener.shorten(url, new ShareTextCallback(activity, context, packageId, url));
    }

    public static String stripHtml(final String source) {
        // Android N and later take the flags overload; String.valueOf on the resulting Spanned
        // gives its text with the markup removed.
        return String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(source));
    }
}
