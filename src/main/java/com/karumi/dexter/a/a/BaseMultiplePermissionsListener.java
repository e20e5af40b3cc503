package com.karumi.dexter.a.a;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.List;

/**
 * Ignores the request list and only continues the request on the token; the report callback does
 * nothing.
 */
public final class BaseMultiplePermissionsListener
        implements MultiplePermissionsListener {
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken requestToken) {
        requestToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
    }
}
