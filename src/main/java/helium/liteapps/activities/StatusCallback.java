package helium.liteapps.activities;

import c.ax;
import c.k;

import helium.liteapps.network.model.ContentResponse;
import helium.liteapps.ui.AppActions;

final class StatusCallback implements k<ContentResponse> {
    final ATPActivity activity;

    StatusCallback(ATPActivity atpActivity) {
        this.activity = atpActivity;
    }

    @Override
    public final void a(ax<ContentResponse> response) {
        try {
            this.activity.dismissMessage();
            this.activity.bodyView.setText(AppActions.stripHtml(response.a().content));
        } catch (Exception e) {
            this.activity.showMessage("Couldn\'t connect, please check your internet connection.", true, "RETRY", new ReconnectClickListener(this));
        }
    }

    @Override
    public final void a(Throwable th) {
        this.activity.showMessage("Couldn\'t connect, please check your internet connection.", true, "RETRY", new DialogRetryClickListener(this));
    }
}
