/*
 * Shows the More menu as a list of integer codes, each bound to one title string and one click
 * listener. Codes 0 to 4 map to the suggest, about-us, terms, privacy and rate rows, going by
 * their string resources. Each listener receives this adapter so it can reach its context or
 * activity.
 */
package helium.liteapps.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import travelite.flight.hotels.tours.trips.R;

public final class MoreMenuAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The order of this list is the order of the rows; a duplicate code gives a duplicate row.
     */
    private ArrayList<Integer> items;
    Context context;
    Activity activity;
    private LayoutInflater inflater;

    public MoreMenuAdapter(Context context, Activity activity, ArrayList<Integer> items) {
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_moremenuitem, parent, false);
        return new MoreViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreViewHolder viewHolder = (MoreViewHolder) holder;
        // A code outside 0 to 4 matches no case and leaves the row's title and listener unset.
        switch (this.items.get(holder.getAdapterPosition())) {
            case 0:
                viewHolder.titleView.setText(R.string.moreitem_suggest);
                viewHolder.itemView.setOnClickListener(new SuggestClickListener(this));
                break;
            case 1:
                viewHolder.titleView.setText(R.string.moreitem_aboutus);
                viewHolder.itemView.setOnClickListener(new AboutUsClickListener(this));
                break;
            case 2:
                viewHolder.titleView.setText(R.string.moreitem_tnc);
                viewHolder.itemView.setOnClickListener(new TermsClickListener(this));
                break;
            case 3:
                viewHolder.titleView.setText(R.string.moreitem_privacy);
                viewHolder.itemView.setOnClickListener(new PrivacyClickListener(this));
                break;
            case 4:
                viewHolder.titleView.setText(R.string.moreitem_rate);
                // Case 4 is last, so it needs no break.
                viewHolder.itemView.setOnClickListener(new RateClickListener(this));
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // One layout serves every row, so the view type is fixed.
        return 1;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as an empty menu.
        return this.items == null ? 0 : this.items.size();
    }
}
