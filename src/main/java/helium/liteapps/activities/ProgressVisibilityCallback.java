package helium.liteapps.activities;

import android.view.View;

import helium.liteapps.network.model.AppTestResponse;

/**
 * appTestToolbar is shown only when the response has status 0. A network failure, any other
 * status, or an exception while reading the body all hide it.
 */
final class ProgressVisibilityCallback implements c.k<AppTestResponse> {

    final WebViewActivity activity;

    ProgressVisibilityCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
        activity.appTestToolbar.setVisibility(View.GONE);
    }

    @Override
    public final void a(c.ax<AppTestResponse> response) {
        try {
            if (response.a().status == 0) {
                activity.appTestToolbar.setVisibility(View.VISIBLE);
            } else {
                activity.appTestToolbar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.appTestToolbar.setVisibility(View.GONE);
        }
    }
}
