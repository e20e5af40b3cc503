package helium.liteapps.adapter;

import android.support.v7.widget.eu;
import android.view.View;

final class PlaceholderViewHolder extends eu {
    final MyAppsAdapter adapter;

    PlaceholderViewHolder(MyAppsAdapter adapters, View itemView) {
        super(itemView);
        adapter =adapters;

    }
}
