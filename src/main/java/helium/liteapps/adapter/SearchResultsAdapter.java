/*
 * Lists store entries found by search, one SearchResultViewHolder per entry. Each row shows the
 * name with HTML stripped and the icon loaded by Picasso. An entry from a country other than the
 * one stored in AppPrefs also shows its country code in upper case on a second line. updateItems
 * swaps the list, rereads the current country and redraws every row, so a country change shows up
 * on the next update.
 */
package helium.liteapps.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;
import travelite.flight.hotels.tours.trips.R;

public final class SearchResultsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AppPrefs settings;
    Context context;
    private Activity activity;
    ArrayList<StoreEntry> items;

    private String currentCountry;

    private LayoutInflater inflater;
    /**
     * Base url that the click listener prefixes to each entry's redirectId, read once from
     * resources.
     */
    String redirectUrl;


    public SearchResultsAdapter(Context context, Activity activity, ArrayList<StoreEntry>
            items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        settings = new AppPrefs(this.context);
        currentCountry = settings.getCurrentCountry();
        this.redirectUrl = context.getResources().getString(R.string.base_redirect_url);
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item_searchresults, parent, false);
        return new SearchResultViewHolder(this, view);


    }

    public final void updateItems(ArrayList<StoreEntry> items) {
        this.items = items;

        currentCountry = settings.getCurrentCountry();

        notifyDataSetChanged();

    }


    @Override

    public final void onBindViewHolder(final RecyclerView.ViewHolder vh, int
            position) {

        final SearchResultViewHolder holder =
                ((SearchResultViewHolder) vh);

        // Lowering both sides makes the match ignore case. For example, entry "in" with current
        // "IN" shows just the name, while "us" shows the name with "(US)" on a new line.
        if (items.get(vh.getAdapterPosition()).countryCode.toLowerCase().equals(currentCountry.toLowerCase())) {
            holder.name.setText(AppActions.stripHtml(items.get(vh.getAdapterPosition()).name));

        } else {
            holder.name.setText(AppActions.stripHtml(items.get(vh.getAdapterPosition()).name) + "\n(" + items.get(vh.getAdapterPosition()).countryCode.toUpperCase() + ")");
        }

        Picasso.with(context).load(items.get(vh.getAdapterPosition()).icon)
                .fit()
                .into(holder.icon);

        // A new listener per bind carries the holder, which looks up its position only when
        // clicked.
        holder.itemView.setOnClickListener(new SearchResultClickListener(this, holder));

    }


    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


}
