// Stand-in for the country picker library country class (not served by any registry).
package com.a.a;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class a_2 {
   private final String code;
   private final String name;

   a_2(String code, String name) {
      this.code = code;
      this.name = name;
   }

   /** The country for an ISO code in any case. */
   public static a_2 a(String code) {
      String upper = code.trim().toUpperCase(Locale.US);
      return new a_2(upper, new Locale("", upper).getDisplayCountry());
   }

   /** The country of the SIM card, or null when unknown. */
   public static a_2 b(Context context) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String iso = tm == null ? null : tm.getSimCountryIso();
      if (iso == null || iso.trim().isEmpty()) {
         return null;
      }
      return a(iso);
   }

   /** Upper-case ISO code. */
   public String b() {
      return code;
   }

   String name() {
      return name;
   }

   @Override
   public String toString() {
      return name + " (" + code + ")";
   }
}
