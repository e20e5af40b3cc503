/*
 * Receives Google API client connection failures for location and does nothing with them: there is
 * no retry and no message to the user.
 */
package helium.liteapps.activities;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class LocationConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    final WebViewActivity activity;

    LocationConnectionFailedListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
