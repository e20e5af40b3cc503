package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import travelite.flight.hotels.tours.trips.R;

final class MoreViewHolder extends RecyclerView.ViewHolder {
    final MoreMenuAdapter owner;
    TextView titleView;

    /**
     * The byte argument is ignored; it only forwards to the private constructor.
     */
    MoreViewHolder(MoreMenuAdapter owner, View view, byte marker) {
        this(owner, view);
    }

    private MoreViewHolder(MoreMenuAdapter owner, View view) {
        super(view);
        this.owner = owner;
        titleView = (TextView) view.findViewById(R.id.title);
    }
}
