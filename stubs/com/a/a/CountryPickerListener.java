// Stand-in for the country picker library listener (not served by any registry).
package com.a.a;

public interface CountryPickerListener {
   void onSelectCountry(String code);
}
