/*
 * Positive button of the remove confirmation dialog. It logs the removal, deletes the stored
 * relation and reloads My Apps. It then hands the activity's lists to the discover page before
 * dismissing the dialog and confirming to the user.
 */
package helium.liteapps.activities;

import android.content.DialogInterface;
import android.support.design.widget.Snackbar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.network.model.StoreEntry;

final class ConfirmRemoveClickListener implements DialogInterface.OnClickListener {
    final RemoveAppClickListener parent; final StoreEntry entry; final int relationId; ConfirmRemoveClickListener(RemoveAppClickListener parent, StoreEntry entry, int relationId) { this.parent = parent; this.entry = entry; this.relationId = relationId; }

    @Override
    public final void onClick(DialogInterface dialog, int which) { Answers.getInstance().logCustom(new CustomEvent("Removed from My Apps").putCustomAttribute("store", entry.name));
        this.parent.activity.appRepository.deleteByRelationId(this.relationId); this.parent.activity.refreshMyApps();
        // Passes the activity's store, My Apps and tag lists as read after the refresh above, so
        // the discover page sees the state left by the deletion.
        this.parent.activity.liteAppsFragment.updateApps(this.parent.activity.storeList, this.parent.activity.myApps, this.parent.activity.tagList);
        dialog.dismiss(); this.parent.activity.collapseActionsSheet(); this.parent.activity.showMessage(this.entry.name + " removed successfully!", Snackbar.LENGTH_LONG); }
}
