/*
 * Hides the app-test toolbar once a Retrofit reply reports status 1. Any other status leaves it as
 * it is, and failures or unreadable replies are only logged.
 */
package helium.liteapps.activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

import helium.liteapps.network.model.AppTestResponse;

final class ApprovalCallback implements Callback<AppTestResponse> {
    final WebViewActivity activity;

    ApprovalCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<AppTestResponse> call, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public final void onResponse(Call<AppTestResponse> call, Response<AppTestResponse> response) {
        try {
            // A missing body throws here and is caught, so nothing changes on screen.
            if (response.body().status == 1) {
                activity.appTestToolbar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
