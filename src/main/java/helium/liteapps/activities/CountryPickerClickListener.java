/*
 * Opens the country picker dialog when tapped, first setting the activity's pending-changes flag,
 * under the tag COUNTRY_PICKER that the countries callback reuses when reshowing it.
 */
package helium.liteapps.activities;

import android.view.View;

final class CountryPickerClickListener implements View.OnClickListener {
    final MainActivity activity; CountryPickerClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) { this.activity.hasPendingChanges = true; this.activity.countryPicker.show(this.activity.getSupportFragmentManager(), "COUNTRY_PICKER"); }
}
