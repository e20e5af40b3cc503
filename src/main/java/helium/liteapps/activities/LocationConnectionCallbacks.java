/*
 * Google API client callbacks for location. Nothing runs on connect, and a suspended connection is
 * reconnected at once through the activity's googleApiClient.
 */
package helium.liteapps.activities;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

final class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    final WebViewActivity activity;

    LocationConnectionCallbacks(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnected(Bundle bundle) {

    }

    @Override
    public final void onConnectionSuspended(int i) {
        activity.googleApiClient.connect();
    }
}
