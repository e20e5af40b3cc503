package helium.liteapps.activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import helium.liteapps.network.model.ContentResponse;
import helium.liteapps.ui.AppActions;

/**
 * On success the message is cleared and the content is shown with HTML stripped. On failure or an
 * error reply, a RETRY message reruns loadContent.
 */
final class TermsCallback implements Callback<ContentResponse> {

    final ATPActivity activity;

    TermsCallback(ATPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ContentResponse> call, Response<ContentResponse> contentResponseResponse) {
        // An error reply has no body and is handled as a failure.
        if (contentResponseResponse.body() == null) { onFailure(call, null); return; }
        activity.dismissMessage();
        activity.bodyView.setText(AppActions.stripHtml(contentResponseResponse.body().content));
    }

    @Override
    public final void onFailure(Call<ContentResponse> call, Throwable throwable) {
        activity.showMessage("Couldn't connect, please check your internet connection.", true, "RETRY", new AtpRetryClickListener(this));
    }
}
