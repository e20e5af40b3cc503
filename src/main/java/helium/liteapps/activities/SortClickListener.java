/*
 * Flips MainActivity's sort order on each tap and ignores which view was tapped.
 */
package helium.liteapps.activities;

import android.view.View;

final class SortClickListener implements View.OnClickListener {
    final MainActivity activity;

    SortClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.toggleSortOrder();
    }
}
