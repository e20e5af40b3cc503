// Stand-in for the Fabric SDK entry class (not served by any registry): keeps the kits, no network.
package io.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.a.a.a.a.b.IdManager;
import io.a.a.a.a.c.BackgroundExecutor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Fabric {
   private static volatile Fabric instance;

   final Context context;
   final Map<Class<? extends Kit>, Kit> kits;
   final BackgroundExecutor executor;
   final Handler handler;
   final Logger logger;
   final boolean debuggable;
   final InitializationCallback<Fabric> callback;
   final IdManager idManager;
   final Activity activity;

   Fabric(Context context, Map<Class<? extends Kit>, Kit> kits, BackgroundExecutor executor, Handler handler, Logger logger,
         boolean debuggable, InitializationCallback<Fabric> callback, IdManager idManager, Activity activity) {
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

   public static Fabric with(Context context, Kit... kits) {
      synchronized (Fabric.class) {
         if (instance == null) {
            Fabric fabric = new FabricBuilder(context).kits(kits).build();
            instance = fabric;
            for (Kit kit : fabric.kits.values()) {
               // In this stub every kit's onInit and the callback's success run at once on the
               // calling thread while the class lock is held, whereas the Fabric SDK runs kit
               // initialisation on its background executor.
               kit.onInit(fabric);
            }
            fabric.callback.success(fabric);
            Log.i("Fabric", "Initialised with " + fabric.kits.size() + " kit(s)");
         }
         return instance;
      }
   }

   static Map<Class<? extends Kit>, Kit> buildKitMap(Collection<? extends Kit> kits) {
      Map<Class<? extends Kit>, Kit> map = new HashMap<>();
      for (Kit kit : kits) {
         map.put(kit.getClass(), kit);
      }
      return map;
   }

   static Activity extractActivity(Context context) {
      return context instanceof Activity ? (Activity) context : null;
   }
}
