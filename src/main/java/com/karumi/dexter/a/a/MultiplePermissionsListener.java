package com.karumi.dexter.a.a;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.List;

/**
 * Told when a rationale should be shown and when every permission has been checked.
 */
public interface MultiplePermissionsListener {
  void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken requestToken);

  void onPermissionsChecked(MultiplePermissionsReport report);
}
