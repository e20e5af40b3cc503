package helium.liteapps.activities;

import helium.liteapps.network.model.ContentResponse;
import helium.liteapps.ui.AppActions;

/**
 * On success the message is cleared and the content is shown with HTML stripped. On failure, a
 * RETRY message reruns loadContent.
 */
final class AtpLoadCallback implements c.k<ContentResponse> {

    final ATPActivity activity;

    AtpLoadCallback(ATPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.ax<ContentResponse> contentResponseResponse) {
        activity.dismissMessage();
        activity.bodyView.setText(AppActions.stripHtml(contentResponseResponse.a().content));
    }

    @Override
    public final void a(Throwable throwable) {
        activity.showMessage("Couldn't connect, please check your internet connection.", true, "RETRY", new AtpRetryClickListener(this));
    }
}
