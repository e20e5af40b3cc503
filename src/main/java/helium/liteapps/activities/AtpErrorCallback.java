package helium.liteapps.activities;

import helium.liteapps.network.model.ContentResponse;
import helium.liteapps.ui.AppActions;

/**
 * Same handling as AtpLoadCallback, except the retry button uses AtpRetryListener.
 */
final class AtpErrorCallback implements c.k<ContentResponse> {

    final ATPActivity activity;

    AtpErrorCallback(ATPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.ax<ContentResponse> contentResponseResponse) {
        activity.dismissMessage();
        activity.bodyView.setText(AppActions.stripHtml(contentResponseResponse.a().content));
    }

    @Override
    public final void a(Throwable throwable) {
        activity.showMessage("Couldn't connect, please check your internet connection.", true, "RETRY", new AtpRetryListener(this));
    }
}
