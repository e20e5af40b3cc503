package helium.liteapps.activities;

import java.util.List;

import travelite.flight.hotels.tours.trips.R;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

final class LocationPermissionListener implements MultiplePermissionsListener {
    final WebViewActivity activity;

    LocationPermissionListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport response) {
        // Location is enabled only when all permissions are granted. A denial leaves it off and tells the
        // user to grant it in Settings.
        if (response.areAllPermissionsGranted()) {
            WebViewActivity.connectLocationClient(activity);
        } else {
            activity.showSnackbar("Location Permission denied! Please enable manually from Settings > Apps > " + activity.getString(R.string.app_name));
        }
    }
}
