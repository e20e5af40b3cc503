/*
 * Feeds the Discover RecyclerView with StoreEntry rows drawn from two lists: allApps holds every
 * loaded app and displayedApps holds what is shown, filtered by tag and sorted. setApps loads both
 * lists, while filterByTag and resetFilter rebuild displayedApps from allApps. Each of these ends
 * by sorting, which redraws the list and reports the shown count to DiscoverFragment. Click
 * listeners created per row read and change these package-visible fields directly.
 */
package helium.liteapps.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import helium.liteapps.database.LiteAppsDatabaseHelper;
import helium.liteapps.fragments.DiscoverFragment;
import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import travelite.flight.hotels.tours.trips.R;

public final class DiscoverAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean filterApplied;
    private AppPrefs settings;
    LiteAppsDatabaseHelper dbHelper;
    Context context;
    Activity activity;
    /**
     * Sorted in place; after setApps it is the caller's own list, so the caller sees the new
     * order.
     */
    ArrayList<Object> displayedApps;
    /**
     * setApps stores a copy here, separate from displayedApps.
     */
    ArrayList<Object> allApps;
    private LayoutInflater inflater;
    String baseRedirectUrl;
    private DiscoverFragment callback;

    public DiscoverAdapter(Context context, Activity activity, ArrayList<Object> displayedApps, ArrayList<Object> allApps, DiscoverFragment callback) {
        this.filterApplied = false;
        this.context = context;
        this.activity = activity;
        this.displayedApps = displayedApps;
        this.allApps = allApps;
        this.inflater = LayoutInflater.from(context);
        // Fields start null, so both helpers are always created here.
        if (this.dbHelper == null) {
            this.dbHelper = new LiteAppsDatabaseHelper(this.context);
        }

        if (this.settings == null) {
            this.settings = new AppPrefs(this.context);
        }

        this.callback = callback;
        this.baseRedirectUrl = this.context.getResources().getString(R.string.base_redirect_url);
    }

    public final ArrayList<Object> getDisplayedApps() {
        return this.displayedApps;
    }

    public final ArrayList<Object> getAllApps() {
        // Returns a copy, so callers cannot change the adapter's master list.
        return new ArrayList<>(this.allApps);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_discoverliteapp, parent, false);
        return new AppViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always returns 1, so every holder is bound here.
        if (holder.getItemViewType() == 1) {
            AppViewHolder viewHolder = (AppViewHolder) holder;
            Picasso.with(this.context).load(((StoreEntry) this.displayedApps.get(holder.getAdapterPosition())).icon).fit().into(viewHolder.iconView);
            viewHolder.nameView.setText(AppActions.stripHtml(((StoreEntry) this.displayedApps.get(holder.getAdapterPosition())).name));
            viewHolder.addToMyApps.setOnClickListener(new AddAppClickListener(this, holder));
            viewHolder.itemView.setOnClickListener(new OpenAppClickListener(this, holder));
        }

    }

    @Override
    public final int getItemViewType(int position) {
        return 1;
    }

    @Override
    public final int getItemCount() {
        return this.displayedApps == null ? 0 : this.displayedApps.size();
    }

    final void refreshList() {
        this.notifyDataSetChanged();
        // Tells the fragment how many rows are shown, such as 0 after a filter matches nothing.
        this.callback.updateEmptyView(this.displayedApps.size());
    }

    public final void setApps(ArrayList apps) {
        this.displayedApps = apps;
        this.allApps = new ArrayList<>(apps);
        // Sort order 0 means by priority; any other stored value sorts by name.
        if (this.settings.getSortOrder() == 0) {
            this.sortByRank();
        } else {
            this.sortByName();
        }

    }

    /**
     * Keeps an entry when its comma-separated tags contain tagId exactly: with tagId "12", the
     * tags "3,12,40" match but "120" or "3, 12" do not, and null or empty tags never match.
     */
    public final void filterByTag(String tagId) {
        // The copy is taken before displayedApps is cleared, so the loop walks the full set.
        ArrayList<Object> collection = new ArrayList<>(this.allApps);
        this.displayedApps.clear();
        Iterator<Object> iterator = collection.iterator();

        while (true) {
            Object object;
            String tags;
            do {
                if (!iterator.hasNext()) {
                    // Reached once the iterator is exhausted: the filter flag is set and the
                    // result is sorted before returning.
                    this.filterApplied = true;
                    if (this.settings.getSortOrder() == 0) {
                        this.sortByRank();
                    } else {
                        this.sortByName();
                    }

                    return;
                }

                object = iterator.next();
                tags = ((StoreEntry) object).tags;
            }
            while (tags == null || tags.length() <= 0 || !Arrays.asList(tags.split(",")).contains(tagId));

            this.displayedApps.add(object);
        }
    }

    public final void resetFilter() {
        // The old list is emptied before being replaced, so any other holder of it also sees it
        // empty.
        this.displayedApps.clear();
        this.displayedApps = new ArrayList<>(this.allApps);
        if (this.settings.getSortOrder() == 0) {
            this.sortByRank();
        } else {
            this.sortByName();
        }

        // filterApplied is reset only after sorting has redrawn the full list.
        this.filterApplied = false;
    }

    /**
     * Both sorts reorder displayedApps only and redraw through refreshList.
     */
    public final void sortByName() {
        Collections.sort(this.displayedApps, new NameComparator(this));
        this.refreshList();
    }

    public final void sortByRank() {
        Collections.sort(this.displayedApps, new RankComparator(this));
        this.refreshList();
    }
}
