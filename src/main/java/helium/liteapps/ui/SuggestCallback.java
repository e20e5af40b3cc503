package helium.liteapps.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.ProgressDialog;
import android.widget.Toast;


import helium.liteapps.network.model.SuggestionResponse;

/**
 * Ends the suggestion request started by SuggestClickListener.
 */
final class SuggestCallback implements Callback<SuggestionResponse> {

    final SuggestClickListener parent;
    final ProgressDialog progressDialog;

    SuggestCallback(SuggestClickListener parent, ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Call<SuggestionResponse> call, Response<SuggestionResponse> response) {
        progressDialog.dismiss();
        // Only the exact status "success" closes the suggestion dialog; otherwise, an error reply
        // with no body included, it stays open for another try.
        if (response.body() != null && response.body().status.equals("success")) {
            parent.dialog.dismiss();
            Toast.makeText(parent.activity, "Suggestion submitted successfully!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(parent.activity, "Suggestion couldn't be submitted, please try again!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On failure the progress dialog closes, the user is told and the suggestion dialog stays open.
     */
    @Override
    public final void onFailure(Call<SuggestionResponse> call, Throwable t) {
        progressDialog.dismiss();
        Toast.makeText(parent.activity, "Suggestion couldn't be submitted, please try again!", Toast.LENGTH_LONG).show();
    }
}
