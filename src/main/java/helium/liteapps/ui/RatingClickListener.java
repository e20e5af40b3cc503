/*
 * Button handler for the dialog built by showRatingDialog: it logs each press with its star count
 * and source, then routes the user to the Play Store, a thank-you toast or a prompt to pick stars.
 */
package helium.liteapps.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.techery.properratingbar.ProperRatingBar;

/**
 * Handles the rate-now button. A ratingBar.getRating() value of 4 or 5 leads to the Play Store, 1 to 3
 * only to a thank-you toast, and 0 keeps the dialog open.
 */
final class RatingClickListener implements View.OnClickListener {
    final ProperRatingBar ratingBar;
    final String source;
    final Dialog dialog;
    final boolean enabled;
    final Activity activity;

    RatingClickListener(ProperRatingBar ratingBar, String source, Dialog dialog, Activity activity) {
        this.ratingBar = ratingBar;
        this.source = source;
        this.dialog = dialog;
        this.enabled = true;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Logged before any check, so presses made with no stars selected are recorded as well.
        Answers.getInstance().logCustom(new CustomEvent("Rating submitted").putCustomAttribute("stars", ratingBar.getRating()).putCustomAttribute("source", source));
        if (ratingBar.getRating() == 5 || ratingBar.getRating() == 4) {
            dialog.dismiss();
            if (enabled) {
                // The market: scheme opens the Play Store app on this app's own page.
                final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                Toast.makeText(activity, "Redirecting to Playstore. . .", Toast.LENGTH_LONG).show();
                dialog.dismiss();
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
        } else {
            // Here the rating is below 4; any positive value closes the dialog without leaving the
            // app.
            if (ratingBar.getRating() > 0) {
                if (enabled) {
                    dialog.dismiss();
                    Toast.makeText(activity, "Rating submitted successfully!", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity, "Rating not selected", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
