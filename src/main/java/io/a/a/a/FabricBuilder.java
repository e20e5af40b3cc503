/*
 * Collects the settings for one Fabric instance, and in build fills each one left unset with a
 * default before constructing it. The defaults are a CPU-sized background executor, a main-thread
 * Handler, a logger whose level follows debuggable, the context's package name as app identifier
 * and a no-op init callback. The kits become a map keyed by class, whose values also feed the
 * IdManager. Everything is bound to the application context, while the context as given is still
 * passed for activity extraction.
 */
package io.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.a.a.a.a.b.IdManager;
import io.a.a.a.a.c.BackgroundExecutor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class FabricBuilder {
   private Kit[] kits;
   private BackgroundExecutor executor;
   private Handler handler;
   private InitializationCallback<Fabric> initializationCallback;
   private Logger logger;
   private String installerPackage;
   private final Context context;
   private boolean debuggable;
   private String appIdentifier;

   public FabricBuilder(Context context) {
      if(context == null) {
         throw new IllegalArgumentException("Context must not be null.");
      } else {
         this.context = context;
      }
   }

   public final FabricBuilder kits(Kit... kits) {
      // Kits may be given only once; a second call throws rather than replacing or merging the
      // first set.
      if(this.kits != null) {
         throw new IllegalStateException("Kits already set.");
      } else {
         this.kits = kits;
         return this;
      }
   }

   public final Fabric build() {
      if(this.executor == null) {
         this.executor = BackgroundExecutor.create();
      }

      if(this.handler == null) {
         this.handler = new Handler(Looper.getMainLooper());
      }

      if(this.logger == null) {
         // debuggable chooses level 3 logging when true and level 4 when false.
         if(this.debuggable) {
            this.logger = new DefaultLogger();
         } else {
            this.logger = new DefaultLogger((byte)0);
         }
      }

      if(this.appIdentifier == null) {
         this.appIdentifier = this.context.getPackageName();
      }

      if(this.initializationCallback == null) {
         this.initializationCallback = InitializationCallback.EMPTY;
      }

      // With no kits set, an empty map is used, so IdManager and Fabric still get a non-null
      // collection.
      Map<Class<? extends Kit>, Kit> kitMap = this.kits == null?new HashMap<>():Fabric.buildKitMap(Arrays.asList(this.kits));
      Context applicationContext = this.context.getApplicationContext();
      IdManager idManager = new IdManager(applicationContext, this.appIdentifier, this.installerPackage, kitMap.values());
      return new Fabric(applicationContext, kitMap, this.executor, this.handler, this.logger, this.debuggable, this.initializationCallback, idManager, Fabric.extractActivity(this.context));
   }
}
