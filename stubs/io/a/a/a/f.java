// Stand-in for the Fabric SDK entry class (not served by any registry): keeps the kits, no network.
package io.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.a.a.a.a.b.z;
import io.a.a.a.a.c.w;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class f {
   private static volatile f instance;

   final Context context;
   final Map<Class<? extends p>, p> kits;
   final w executor;
   final Handler handler;
   final s logger;
   final boolean debuggable;
   final l<f> callback;
   final z idManager;
   final Activity activity;

   f(Context context, Map<Class<? extends p>, p> kits, w executor, Handler handler, s logger,
         boolean debuggable, l<f> callback, z idManager, Activity activity) {
      this.context = context;
      this.kits = kits;
      this.executor = executor;
      this.handler = handler;
      this.logger = logger;
      this.debuggable = debuggable;
      this.callback = callback;
      this.idManager = idManager;
      this.activity = activity;
   }

   public static f a(Context context, p... kits) {
      synchronized (f.class) {
         if (instance == null) {
            f fabric = new i(context).a(kits).a();
            instance = fabric;
            for (p kit : fabric.kits.values()) {
               kit.onInit(fabric);
            }
            fabric.callback.a(fabric);
            Log.i("Fabric", "Initialised with " + fabric.kits.size() + " kit(s)");
         }
         return instance;
      }
   }

   static Map<Class<? extends p>, p> access$700(Collection<? extends p> kits) {
      Map<Class<? extends p>, p> map = new HashMap<>();
      for (p kit : kits) {
         map.put(kit.getClass(), kit);
      }
      return map;
   }

   static Activity access$000(Context context) {
      return context instanceof Activity ? (Activity) context : null;
   }
}
