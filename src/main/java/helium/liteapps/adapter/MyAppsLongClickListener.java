package helium.liteapps.adapter;

import android.view.View;

import helium.liteapps.activities.MainActivity;

final class MyAppsLongClickListener implements View.OnLongClickListener {
    final MyAppsAdapter adapter;

    MyAppsLongClickListener(MyAppsAdapter adapters) {
        this.adapter =adapters;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (!adapter.callback.f()) {
            adapter.lastPosition=adapter.apps.get((Integer) v.getTag()).relationId;
            adapter. animatedPositions.clear();
            adapter. animatedPositions.add((Integer) v.getTag());
            adapter.e();
            ((MainActivity) adapter.activity).expandActionsSheet();
        }
        return false;
    }
}
