/*
 * Enters reorder mode for My Apps. It marks the order changed so a later page change saves it,
 * collapses the sheet, and shows an indefinite hint.
 */
package helium.liteapps.activities;

import android.support.design.widget.Snackbar;
import android.view.View;

final class ReorderClickListener implements View.OnClickListener {
    final MainActivity activity; ReorderClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) { this.activity.myAppsFragment.markOrderChanged(); this.activity.collapseActionsSheet(); this.activity.showMessage("Drag & Drop to reorder, press back to save changes.", Snackbar.LENGTH_INDEFINITE); }
}
