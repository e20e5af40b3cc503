package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    final MyAppsAdapter adapter;

    PlaceholderViewHolder(MyAppsAdapter adapters, View itemView) {
        super(itemView);
        adapter =adapters;

    }
}
