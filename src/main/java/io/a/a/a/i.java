package io.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.a.a.a.a.b.z;
import io.a.a.a.a.c.w;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class i {
   private p[] b;
   private w c;
   private Handler d;
   private l<f> i;
   private s e;
   private String g;
   private final Context a;
   private boolean f_2;
   private String h;

   public i(Context context) {
      if(context == null) {
         throw new IllegalArgumentException("Context must not be null.");
      } else {
         this.a = context;
      }
   }

   /**
    * Kits can be set only once, and a second call throws.
    */
   public final i a(p... kits) {
      if(this.b != null) {
         throw new IllegalStateException("Kits already set.");
      } else {
         this.b = kits;
         return this;
      }
   }

   /**
    * Every unset part gets a default before the result is built, so a bare builder still works.
    */
   public final f a() {
      if(this.c == null) {
         this.c = w.a();
      }

      if(this.d == null) {
         this.d = new Handler(Looper.getMainLooper());
      }

      if(this.e == null) {
         // f_2 chooses level 3 logging when true and level 4 when false.
         if(this.f_2) {
            this.e = new e();
         } else {
            this.e = new e((byte)0);
         }
      }

      if(this.h == null) {
         // The package name is used when no other value was given.
         this.h = this.a.getPackageName();
      }

      if(this.i == null) {
         this.i = l.d;
      }

      // Without kits, an empty map is used instead of failing.
      Object kitMap = this.b == null?new HashMap():f.access$700(Arrays.asList(this.b));
      // The application context is passed on, not the context given to the constructor.
      Context applicationContext = this.a.getApplicationContext();
      z appInfo = new z(applicationContext, this.h, this.g, ((Map)kitMap).values());
      return new f(applicationContext, (Map)kitMap, this.c, this.d, this.e, this.f_2, this.i, appInfo, f.access$000(this.a));
   }
}
