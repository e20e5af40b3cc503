/*
 * Holds the icon and name views of one MyAppsAdapter row, looked up once by id so binding can set
 * them directly.
 */
package helium.liteapps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import travelite.flight.hotels.tours.trips.R;

final class MyAppsViewHolder extends RecyclerView.ViewHolder {
    final MyAppsAdapter adapter;
    ImageView icon;
    TextView name;

    MyAppsViewHolder(MyAppsAdapter
                                     adapter, View itemView) {
        super(itemView);
        this.adapter =adapter;
        icon = (ImageView) itemView.findViewById(R.id.icon);
        name = (TextView) itemView.findViewById(R.id.name);
    }
}
