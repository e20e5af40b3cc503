/*
 * Caches the name text view and icon image view of one row, looked up by R.id.name and R.id.icon,
 * for its ShareAdapter to fill.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import travelite.flight.hotels.tours.trips.R;

/**
 * Holder for a name and icon row.
 */
final class NameIconViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter that created this holder.
     */
    final ShareAdapter owner;
    TextView nameView;
    ImageView iconView;

    NameIconViewHolder(ShareAdapter owner, View view) {
        super(view);
        this.owner = owner;
        nameView = (TextView) view.findViewById(R.id.name);
        iconView = (ImageView) view.findViewById(R.id.icon);
    }
}
