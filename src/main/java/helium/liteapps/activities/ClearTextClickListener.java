/*
 * Clears the MainActivity search bar on each tap, and setText(null) leaves the field empty.
 */
package helium.liteapps.activities;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {

    final MainActivity activity;

    ClearTextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchBar.setText(null);
    }
}
