/*
 * On a long press outside reorder mode, records the entry's relationId on the adapter and makes
 * the pressed row the only entry in animatedPositions. It then redraws the list and asks
 * MainActivity to expand its actions sheet.
 */
package helium.liteapps.adapter;

import android.view.View;

import helium.liteapps.activities.MainActivity;
import helium.liteapps.network.model.StoreEntry;

final class MyAppsLongClickListener implements View.OnLongClickListener {
    final MyAppsAdapter adapter;

    MyAppsLongClickListener(MyAppsAdapter adapter) {
        this.adapter =adapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (!adapter.callback.isOrderChanged()) {
            // The row position comes from the view's tag, which must hold an Integer;
            // adapter.activity must be a MainActivity for the cast below.
            adapter.selectedRelationId=((StoreEntry) adapter.apps.get((Integer) v.getTag())).relationId;
            adapter. animatedPositions.clear();
            adapter. animatedPositions.add((Integer) v.getTag());
            adapter.notifyDataSetChanged();
            ((MainActivity) adapter.activity).expandActionsSheet();
        }
        return false;
    }
}
