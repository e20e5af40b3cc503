package com.karumi.dexter.a.a;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.List;

/**
 * Ignores the request list and only calls a() on the token; the other overload does nothing.
 */
public final class a_2
        implements b_2 {
    @Override
    public final void a(List<PermissionRequest> requests, PermissionToken requestToken) {
        requestToken.continuePermissionRequest();
    }

    @Override
    public final void a(MultiplePermissionsReport token) {
    }
}
