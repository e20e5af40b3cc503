// Stand-in for the country picker library country class (not served by any registry).
package com.a.a;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class PickerCountry {
   private final String code;
   private final String name;

   PickerCountry(String code, String name) {
      this.code = code;
      this.name = name;
   }

   /** The country for an ISO code in any case. */
   public static PickerCountry fromCode(String code) {
      String upper = code.trim().toUpperCase(Locale.US);
      return new PickerCountry(upper, new Locale("", upper).getDisplayCountry());
   }

   /** The country of the SIM card, or null when unknown. */
   public static PickerCountry fromSim(Context context) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String iso = tm == null ? null : tm.getSimCountryIso();
      if (iso == null || iso.trim().isEmpty()) {
         return null;
      }
      return fromCode(iso);
   }

   /** Upper-case ISO code. */
   public String getCode() {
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
