/*
 * Row holder for MyAppsAdapter that keeps only its item view and the adapter, with no child views.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    final MyAppsAdapter adapter;

    PlaceholderViewHolder(MyAppsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter =adapter;

    }
}
