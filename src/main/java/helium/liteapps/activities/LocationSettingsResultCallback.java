/*
 * Handles a location settings check. When the settings need a fix by the user, it opens the system
 * resolution dialog for the activity with request code 1000, and every other status does nothing.
 */
package helium.liteapps.activities;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

final class LocationSettingsResultCallback implements ResultCallback<LocationSettingsResult> {

    final WebViewActivity activity;

    LocationSettingsResultCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(LocationSettingsResult result) {

        final Status status = result.getStatus();
        switch (status.getStatusCode()) {
            // 6: the location settings need to be resolved by the user
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // A failure to send the resolution intent is dropped, so the user simply sees
                    // no dialog.
                    status.startResolutionForResult(activity, 1000);
                } catch (IntentSender.SendIntentException ignored) {
                }
                break;
        }
    }
}
