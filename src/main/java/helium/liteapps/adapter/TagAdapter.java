/*
 * Shows the Discover tag chips and keeps at most one of them selected. Each Tag carries its own
 * selected flag, and selectedPosition records which row holds that flag, so TagClickListener can
 * clear the previous selection in a single step. The same listener tells DiscoverFragment to apply
 * or clear the tag filter.
 */
package helium.liteapps.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import helium.liteapps.fragments.DiscoverFragment;
import helium.liteapps.network.model.Tag;
import helium.liteapps.ui.AppActions;

import java.util.ArrayList;

import travelite.flight.hotels.tours.trips.R;

public final class TagAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;
    /**
     * Read and changed directly by TagClickListener.
     */
    ArrayList<Tag> tags;
    private LayoutInflater inflater;
    // 10000 marks that no tag is selected
    int selectedPosition = 10000;
    DiscoverFragment callback;

    public TagAdapter(Context context, Activity activity, DiscoverFragment callback, ArrayList<Tag> tags) {
        this.context = context;
        this.activity = activity;
        this.tags = tags;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    public final ArrayList<Tag> getTags() {
        return this.tags;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_tags, parent, false);
        return new TagViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        // Names are lowercased before HTML is stripped.
        viewHolder.tagName.setText(AppActions.stripHtml(this.tags.get(holder.getAdapterPosition()).name.toLowerCase()));
        // Selected tags get white text and the selected background, and others get black text and
        // the plain one; both are set on every bind because rows are recycled.
        if (this.tags.get(holder.getAdapterPosition()).selected) {
            viewHolder.tagName.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            viewHolder.holderLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.tag_bg_selected));
        } else {
            viewHolder.tagName.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            viewHolder.holderLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.tag_bg));
        }

        // A new listener is made on each bind and tied to this holder, so it reads the current
        // position on click.
        viewHolder.itemView.setOnClickListener(new TagClickListener(this, holder));
    }

    @Override
    public final int getItemViewType(int position) {
        return 1;
    }

    @Override
    public final int getItemCount() {
        return this.tags == null ? 0 : this.tags.size();
    }

    public final void setTags(ArrayList tags) {
        // The new list's own selected flags decide which chips are highlighted.
        this.tags = tags;
        this.notifyDataSetChanged();
    }

    public final void clearSelection() {
        // With no selection nothing changes; otherwise the tag is unflagged and its row redrawn,
        // while selectedPosition keeps its value.
        if (this.selectedPosition != 10000) {
            this.tags.get(this.selectedPosition).selected = false;
            this.notifyItemChanged(this.selectedPosition);
        }

    }
}
