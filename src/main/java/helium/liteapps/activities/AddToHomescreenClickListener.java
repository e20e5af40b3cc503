/*
 * Puts the entry selected in My Apps on the home screen. The entry is looked up by the selected
 * relation id. When it is found, an analytics event is logged and an icon load is started whose
 * callback creates the shortcut, while the list is refreshed and the sheet collapsed right away.
 */
package helium.liteapps.activities;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.network.model.StoreEntry;

final class AddToHomescreenClickListener implements View.OnClickListener {
    final MainActivity activity; AddToHomescreenClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        int relationId = this.activity.myAppsFragment.getSelectedRelationId(); StoreEntry entry = this.activity.appRepository.getLiteAppByRelationId(relationId);
        // Success is reported before the icon arrives, since the shortcut itself is made later by
        // the load callback.
        if(entry != null) { Answers.getInstance().logCustom(new CustomEvent("Added To Homescreen").putCustomAttribute("from", "myapps").putCustomAttribute("store", entry.name)); Picasso.with(this.activity.appContext).load(entry.icon).into(new StoreIconLoadCallback(this, entry)); this.activity.showMessage(entry.name + " added to Home Screen successfully!", Snackbar.LENGTH_LONG); this.activity.myAppsFragment.refreshAdapter(); this.activity.collapseActionsSheet(); }
        else { this.activity.showMessage("An error occured, please try again.", Snackbar.LENGTH_LONG); }
    }
}
