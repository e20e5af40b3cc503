// Stand-in for the Fabric SDK id manager (not served by any registry): only keeps its inputs.
package io.a.a.a.a.b;

import android.content.Context;

import io.a.a.a.Kit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IdManager {
   final Context context;
   final String appIdentifier;
   final String installerPackage;
   final List<Kit> kits;

   public IdManager(Context context, String appIdentifier, String installerPackage, Collection<? extends Kit> kits) {
      this.context = context;
      this.appIdentifier = appIdentifier;
      this.installerPackage = installerPackage;
      this.kits = new ArrayList<Kit>(kits);
   }
}
