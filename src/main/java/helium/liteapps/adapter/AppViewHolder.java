/*
 * Caches the icon, name and add-area views of one inflated layout_discoverliteapp row, so
 * DiscoverAdapter.onBindViewHolder can fill them and attach AddAppClickListener and
 * OpenAppClickListener without repeated lookups.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import travelite.flight.hotels.tours.trips.R;

/**
 * Holder for a discover row with icon, name and add area.
 */
final class AppViewHolder extends RecyclerView.ViewHolder {
    /**
     * Back reference to the adapter that created the holder.
     */
    final DiscoverAdapter owner;
    ImageView iconView;
    TextView nameView;
    LinearLayout addToMyApps;

    AppViewHolder(DiscoverAdapter owner, View view) {
        super(view);
        this.owner = owner;
        iconView = (ImageView) view.findViewById(R.id.icon);
        nameView = (TextView) view.findViewById(R.id.name);
        addToMyApps = (LinearLayout) view.findViewById(R.id.addToMyApps);
    }
}
