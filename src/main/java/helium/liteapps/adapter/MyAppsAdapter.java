/*
 * Drives the My Apps grid from a mixed list, in which StoreEntry objects become app tiles and
 * SerializableHolder objects become add placeholders, chosen by getItemViewType. An app tile shows
 * the name, with the country code added when it differs from the stored current country. It also
 * shows the icon and an optional wobble animation, and gets click, long-click and drag-touch
 * listeners. setApps and updateApps both swap the list and redraw, but only updateApps also
 * rereads the current country.
 */
package helium.liteapps.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.squareup.picasso.Picasso;

import helium.liteapps.database.LiteAppsDatabaseHelper;
import helium.liteapps.fragments.MyAppsFragment;
import helium.liteapps.model.SerializableHolder;
import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;

import java.util.ArrayList;

import travelite.flight.hotels.tours.trips.R;

public final class MyAppsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String baseRedirectUrl;
    Context context;
    Activity activity;
    /**
     * Any entry that is not a SerializableHolder is cast to StoreEntry on bind.
     */
    ArrayList<Object> apps;
    /**
     * Adapter positions whose tiles wobble; clearAnimations empties it and redraws every tile.
     */
    ArrayList<Integer> animatedPositions;

    private LayoutInflater inflater;
    private Animation animation;
    private LiteAppsDatabaseHelper dbHelper;
    int selectedRelationId;
    private AppPrefs settings;
    /**
     * Cached at construction and refreshed only by updateApps, so after a country change setApps
     * alone still compares against the old value.
     */
    private String currentCountry;
    MyAppsFragment callback;

    public MyAppsAdapter(Activity activity, Context context, ArrayList<Object> apps, MyAppsFragment callback) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
        this.settings = new AppPrefs(this.context);
        this.currentCountry = this.settings.getCurrentCountry();
        this.animation = AnimationUtils.loadAnimation(this.context, R.anim.wobble);
        this.baseRedirectUrl = this.context.getResources().getString(R.string.base_redirect_url);
        if (this.dbHelper == null) {
            this.dbHelper = new LiteAppsDatabaseHelper(this.context);
        }

        this.animatedPositions = new ArrayList<>();
    }

    public final ArrayList<Object> getApps() {
        return this.apps;
    }

    public final void setApps(ArrayList apps) {
        this.apps = apps;
        this.notifyDataSetChanged();
    }

    public final void updateApps(ArrayList apps) {
        this.apps = apps;
        this.currentCountry = this.settings.getCurrentCountry();
        this.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 2 is the placeholder; every other type gets an app tile.
        if (viewType == 2) {
            View view = this.inflater.inflate(R.layout.layout_addliteapp, parent, false);
            holder = new PlaceholderViewHolder(this, view);
        } else {
            View view = this.inflater.inflate(R.layout.layout_myliteapp, parent, false);
            holder = new MyAppsViewHolder(this, view);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != 2) {
            MyAppsViewHolder viewHolder = (MyAppsViewHolder) holder;
            // Compared ignoring case: with name "Foo", code "in" and current country "US", the
            // label becomes "Foo", a line break and "(IN)".
            if (((StoreEntry) this.apps.get(holder.getAdapterPosition())).countryCode.toLowerCase().equals(this.currentCountry.toLowerCase())) {
                viewHolder.name.setText(AppActions.stripHtml(((StoreEntry) this.apps.get(holder.getAdapterPosition())).name));
            } else {
                String text = AppActions.stripHtml(((StoreEntry) this.apps.get(holder.getAdapterPosition())).name) + "\n" + '(' + ((StoreEntry) this.apps.get(holder.getAdapterPosition())).countryCode.toUpperCase() + ')';
                viewHolder.name.setText(text);
            }

            // Because views are recycled, a tile whose position is not listed has any leftover
            // animation cleared.
            if (this.animatedPositions.contains(holder.getAdapterPosition())) {
                viewHolder.itemView.setAnimation(this.animation);
            } else {
                viewHolder.itemView.clearAnimation();
            }

            Picasso.with(this.context).load(((StoreEntry) this.apps.get(holder.getAdapterPosition())).icon).fit().into(viewHolder.icon);
            // The position is stored as the view tag; the long-click listener is built with only
            // the adapter, so it has no holder to read the position from.
            viewHolder.itemView.setTag(holder.getAdapterPosition());
            viewHolder.itemView.setOnLongClickListener(new MyAppsLongClickListener(this));
            viewHolder.itemView.setOnClickListener(new MyAppsClickListener(this, holder));
            viewHolder.itemView.setOnTouchListener(new ItemDragTouchListener(this, holder));
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // getItemCount reports 0 for a null list, so this lookup only runs on a loaded list.
        return this.apps.get(position) instanceof SerializableHolder ? 2 : 1;
    }

    @Override
    public final int getItemCount() {
        return this.apps == null ? 0 : this.apps.size();
    }

    public final void moveItem(int from, int to) {
        // Only notifies the view; the caller must reorder apps itself, or the data and the display
        // fall out of step.
        this.notifyItemMoved(from, to);
    }

    public final int getSelectedRelationId() {
        return this.selectedRelationId;
    }

    public final void clearAnimations() {
        this.animatedPositions.clear();
        this.notifyDataSetChanged();
    }
}
