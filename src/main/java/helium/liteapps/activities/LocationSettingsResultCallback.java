package helium.liteapps.activities;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

final class LocationSettingsResultCallback implements com.google.android.gms.common.api.ab {

    final WebViewActivity activity;

    LocationSettingsResultCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.aa result) {

        final Status status = ((LocationSettingsResult) result).a();
        switch (status.d()) {
            // 6: the location settings need to be resolved by the user
            case 6:
                // A SendIntentException here is swallowed. Every status code other than 6 is
                // ignored too.
                try {
                    status.a(activity);
                } catch (IntentSender.SendIntentException ignored) {
                }
                break;
        }
    }
}
