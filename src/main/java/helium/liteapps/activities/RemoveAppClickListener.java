/*
 * Asks for confirmation before removing the selected My Apps entry. The dialog title and message
 * name the entry when the repository finds it. The Remove button hands the entry and relation id
 * to the confirm listener, and Cancel only dismisses.
 */
package helium.liteapps.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import helium.liteapps.network.model.StoreEntry;

final class RemoveAppClickListener implements View.OnClickListener {
    final MainActivity activity; RemoveAppClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        // The dialog opens even without an entry, using generic wording. The same relation id is
        // later passed on for removal.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity); int relationId = this.activity.myAppsFragment.getSelectedRelationId(); StoreEntry entry = this.activity.appRepository.getLiteAppByRelationId(relationId);
        if(entry != null) { builder.setTitle("Remove " + entry.name + "?").setMessage("Are you sure you want to remove " + entry.name + " from My Apps?"); }
        else { builder.setTitle("Remove from My Apps").setMessage("Are you sure you want to remove this app from My Apps?"); }
        // The confirm listener gets the entry exactly as found here, possibly null, plus the
        // relation id it uses for deletion.
        builder.setPositiveButton("Remove", new ConfirmRemoveClickListener(this, entry, relationId)).setNegativeButton("Cancel", new CancelRemoveClickListener(this)).show();
    }
}
