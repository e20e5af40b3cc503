/*
 * Submit handler for the suggestion dialog: it checks the URL field, shows a progress dialog and
 * sends the URL, Base64-encoded, with a timestamp and the matching MD5 token to the suggestion
 * endpoint. SuggestCallback receives this listener and reads its dialog and activity fields to
 * close the form and report the outcome.
 */
package helium.liteapps.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.network.ApiClient;
import helium.liteapps.network.ApiService;

import travelite.flight.hotels.tours.trips.R;

final class SuggestClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Activity activity;

    SuggestClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final EditText urlInput = (EditText) dialog.findViewById(R.id.url);
        // An empty field only shows a toast; no request is made and the dialog stays open.
        if (urlInput.getText().toString().length() > 0) {
            // One timestamp feeds both the token and the request, so the two always agree.
            int now = AppActions.currentTimeSeconds();
            String token = AppActions.buildHashToken(now);
            final ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please Wait. . .");
            progressDialog.setTitle("Loading");
            progressDialog.show();
            // Encoded with the default charset first and then replaced by the UTF-8 encoding; if
            // that throws, the first encoding is kept. Base64.DEFAULT wraps long output and ends
            // it with a newline.
            String url = Base64.encodeToString(urlInput.getText().toString().getBytes(), Base64.DEFAULT);
            try {
                url = Base64.encodeToString(urlInput.getText().toString().getBytes("UTF-8"), Base64.DEFAULT);
            } catch (Exception e) {
            }
            Answers.getInstance().logCustom(new CustomEvent("Suggestion Made").putCustomAttribute("content", urlInput.getText().toString()));
            // The call is queued, so onClick returns at once and the progress dialog stays up
            // until SuggestCallback dismisses it.
            ApiClient.getClient().create(ApiService.class).appSuggestion(1, url, now, token).enqueue(new SuggestCallback(this, progressDialog));
        } else {
            Toast.makeText(activity, "URL field cannot be empty!", Toast.LENGTH_LONG).show();
        }
    }
}
