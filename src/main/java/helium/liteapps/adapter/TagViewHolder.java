/*
 * Caches the layout and text view of one layout_tags row, for TagAdapter to set the tag name,
 * colours and background and to attach the click listener.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import travelite.flight.hotels.tours.trips.R;

final class TagViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter that created this holder.
     */
    final TagAdapter owner;
    LinearLayout holderLayout;
    TextView tagName;

    /**
     * Holder for one tag row.
     */
    TagViewHolder(TagAdapter owner, View view) {
        super(view);
        this.owner = owner;
        holderLayout = (LinearLayout) view.findViewById(R.id.holderLayout);
        tagName = (TextView) view.findViewById(R.id.tagName);
    }
}
