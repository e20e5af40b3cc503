package io.a.a.a;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class a_2 {
   private final Application a;
   private b_2 b;

   public a_2(Context context) {
      // This throws ClassCastException if the application context is not an Application.
      this.a = (Application)context.getApplicationContext();
      // activity lifecycle callbacks exist from API 14 on
      if(Build.VERSION.SDK_INT >= 14) {
         this.b = new b_2(this.a);
      }
   }

   public final boolean a(d_2 listener) {
      // This returns false when b is null, for example on devices below API 14.
      return this.b != null && b_2.access$700(this.b, listener);
   }

   public final void a() {
      if(this.b != null) {
         b_2.access$000(this.b);
      }

   }
}
