/*
 * Caches the icon and name views of one search result row, so SearchResultsAdapter can set them on
 * every bind without another lookup.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import travelite.flight.hotels.tours.trips.R;

final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    final SearchResultsAdapter adapter;
    ImageView icon;
    TextView name;

    SearchResultViewHolder(SearchResultsAdapter
                                           adapter, View itemView) {
        super(itemView);
        this.adapter =adapter;
        icon = (ImageView) itemView.findViewById(R.id.icon);
        name = (TextView) itemView.findViewById(R.id.name);
    }
}
