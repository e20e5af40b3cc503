// Stand-in for the Fabric SDK id manager (not served by any registry): only keeps its inputs.
package io.a.a.a.a.b;

import android.content.Context;

import io.a.a.a.p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class z {
   final Context context;
   final String appIdentifier;
   final String installerPackage;
   final List<p> kits;

   public z(Context context, String appIdentifier, String installerPackage, Collection<? extends p> kits) {
      this.context = context;
      this.appIdentifier = appIdentifier;
      this.installerPackage = installerPackage;
      this.kits = new ArrayList<p>(kits);
   }
}
