/*
 * Handles the reply to the about-us content request for ATPActivity. A readable body clears any
 * message and shows the content with its HTML stripped. An exception while reading the reply, or a
 * network failure, shows a RETRY message instead, and each of those two paths builds its own retry
 * listener around this callback.
 */
package helium.liteapps.activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import helium.liteapps.network.model.ContentResponse;
import helium.liteapps.ui.AppActions;

final class AboutUsCallback implements Callback<ContentResponse> {
    final ATPActivity activity;

    AboutUsCallback(ATPActivity atpActivity) {
        this.activity = atpActivity;
    }

    @Override
    public final void onResponse(Call<ContentResponse> call, Response<ContentResponse> response) {
        try {
            this.activity.dismissMessage();
            // A reply without a body makes response.body().content throw a NullPointerException,
            // and the catch below turns it into the RETRY message instead of a crash.
            this.activity.bodyView.setText(AppActions.stripHtml(response.body().content));
        } catch (Exception e) {
            this.activity.showMessage("Couldn\'t connect, please check your internet connection.", true, "RETRY", new ReconnectClickListener(this));
        }
    }

    @Override
    public final void onFailure(Call<ContentResponse> call, Throwable th) {
        this.activity.showMessage("Couldn\'t connect, please check your internet connection.", true, "RETRY", new DialogRetryClickListener(this));
    }
}
