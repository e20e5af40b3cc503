/*
 * Dexter listener for the activity's multi-permission request. The outcome is ignored. When a
 * rationale would be due, the request simply continues, so the system prompt appears without an
 * explanation first.
 */
package helium.liteapps.activities;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

final class MainPermissionListener implements MultiplePermissionsListener {
    final MainActivity activity; MainPermissionListener(MainActivity activity) { this.activity = activity; }
    @Override public final void onPermissionsChecked(MultiplePermissionsReport report) { }
    @Override public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken permissionToken) { permissionToken.continuePermissionRequest(); }
}
