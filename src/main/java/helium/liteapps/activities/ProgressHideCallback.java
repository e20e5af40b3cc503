package helium.liteapps.activities;

import android.view.View;

import helium.liteapps.network.model.AppTestResponse;

/**
 * Only ever hides appTestToolbar, and only on status 1. It never shows it, and failures leave it
 * as it is.
 */
final class ProgressHideCallback implements c.k<AppTestResponse> {
    final WebViewActivity activity;

    ProgressHideCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public final void a(c.ax<AppTestResponse> response) {
        try {
            if (response.a().status == 1) {
                activity.appTestToolbar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
