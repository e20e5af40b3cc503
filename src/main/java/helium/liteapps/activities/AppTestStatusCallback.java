/*
 * Sets the app-test toolbar from a Retrofit status check. It is shown only when the reply's status
 * is 0, and hidden for any other status, a network failure, or any exception while reading the
 * reply, such as a missing body.
 */
package helium.liteapps.activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

import helium.liteapps.network.model.AppTestResponse;

final class AppTestStatusCallback implements Callback<AppTestResponse> {

    final WebViewActivity activity;

    AppTestStatusCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<AppTestResponse> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.appTestToolbar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<AppTestResponse> call, Response<AppTestResponse> response) {
        try {
            // A null body throws here and lands in the catch, which hides the toolbar.
            if (response.body().status == 0) {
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
