package helium.liteapps.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import c.ax;
import c.k;

import helium.liteapps.network.model.SuggestionResponse;

/**
 * Ends the suggestion request started by SuggestClickListener.
 */
final class SuggestCallback implements k<SuggestionResponse> {

    final SuggestClickListener parent;
    final ProgressDialog progressDialog;

    SuggestCallback(SuggestClickListener parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void a(ax<SuggestionResponse> response) {
        progressDialog.dismiss();
        // Only the exact status "success" closes the suggestion dialog; otherwise it stays open
        // for another try.
        if (response.a().status.equals("success")) {
            parent.dialog.dismiss();
            Toast.makeText(parent.activity, "Suggestion submitted successfully!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(parent.activity, "Suggestion couldn't be submitted, please try again!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On failure the progress dialog closes silently and the suggestion dialog stays open.
     */
    @Override
    public final void a(Throwable t) {
        progressDialog.dismiss();
    }
}
