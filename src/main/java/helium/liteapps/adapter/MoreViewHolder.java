/*
 * Holds the title view of one layout_moremenuitem row, found once at creation, for MoreMenuAdapter
 * to set its text and attach a click listener.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import travelite.flight.hotels.tours.trips.R;

final class MoreViewHolder extends RecyclerView.ViewHolder {
    final MoreMenuAdapter owner;
    TextView titleView;

    MoreViewHolder(MoreMenuAdapter owner, View view) {
        super(view);
        this.owner = owner;
        titleView = (TextView) view.findViewById(R.id.title);
    }
}
