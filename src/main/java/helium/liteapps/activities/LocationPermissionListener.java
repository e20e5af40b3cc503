package helium.liteapps.activities;

import java.util.List;

final class LocationPermissionListener implements com.karumi.dexter.a.a.b_2 {
    final WebViewActivity activity;

    LocationPermissionListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(List<com.karumi.dexter.a.e> list, com.karumi.dexter.q token) {
        token.a();
    }

    @Override
    public final void a(com.karumi.dexter.o response) {
        // Location is enabled only when response.a() is true. A denial leaves it off and tells the
        // user to grant it in Settings.
        if (response.a()) {
            activity.enableLocation();
        } else {
            activity.showSnackbar("Location Permission denied! Please enable manually from Settings > Apps > 2131689503");
        }
    }
}
