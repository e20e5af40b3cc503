/*
 * Reacts to a country chosen in the picker, comparing codes without case. A different country is
 * saved lowercased, the old store and tag lists are dropped, content is loaded and refetched, and
 * the flag and lists are updated. The picker is dismissed whether or not the country changed.
 */
package helium.liteapps.activities;

import com.a.a.CountryPickerListener;
import com.a.a.PickerCountry;

final class CountrySelectionListener implements CountryPickerListener {
    final MainActivity activity; CountrySelectionListener(MainActivity activity) { this.activity = activity; }

    @Override public final void onSelectCountry(String code) {
        if (!this.activity.countryCode.toLowerCase().equals(code.toLowerCase())) {
            this.activity.prefs.setCurrentCountry(code.toLowerCase());
            this.activity.countryCode = code.toLowerCase();
            this.activity.selectedCountry = PickerCountry.fromCode(this.activity.countryCode);

            this.activity.storeList = null;
            this.activity.tagList = null;

            this.activity.loadCountryContent();
            this.activity.fetchCountryContent(true);

            this.activity.pickerFlagImage.setImageResource(MainActivity.getFlagResId(this.activity.getApplicationContext(), "flag_" + this.activity.countryCode));
            this.activity.refreshAppLists();
        } this.activity.countryPicker.dismiss();
    }
}
