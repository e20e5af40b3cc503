package com.karumi.dexter.a.a;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.List;

/**
 * Two overloads named a, told apart only by their parameter types.
 */
public interface b_2 {
  void a(List<PermissionRequest> requests, PermissionToken requestToken);

  void a(MultiplePermissionsReport token);
}
