/*
 * Shows the user's own apps in a three-column grid that can be reordered by dragging, and writes
 * that order to the database as priorities. setup or onAttach supply the context, activity, list
 * and database helper; onCreateView builds the adapter, grid and drag helper. The drag callback
 * moves items in both apps and the adapter, and only allows long-press drags while orderChanged is
 * true; other code sets and clears that flag. An empty list is padded with three placeholder
 * entries. saveOrder turns the current list order into CASE clauses for updatePriorities.
 */
package helium.liteapps.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import helium.liteapps.adapter.MyAppsAdapter;
import helium.liteapps.database.LiteAppsDatabaseHelper;
import helium.liteapps.model.SerializableHolder;
import helium.liteapps.network.model.StoreEntry;

import travelite.flight.hotels.tours.trips.R;

import java.util.ArrayList;

public final class MyAppsFragment extends Fragment {
    /**
     * Number of grid columns; MyAppsSpanSizeLookup gives each item one of these spans.
     */
    private static int SPAN_COUNT = 3;

    Context context;
    Activity activity;

    RecyclerView recyclerView;
    MyAppsAdapter adapter;
    GridLayoutManager layoutManager;
    ItemTouchHelper itemTouchHelper;

    ArrayList<Object> apps;
    /**
     * Besides tracking unsaved order changes, this flag decides whether a long press starts a drag
     * in MyAppsTouchCallback.
     */
    boolean orderChanged = false;
    LiteAppsDatabaseHelper database;

    public final void setup(Context ctx, Activity act, ArrayList<Object> myApps) {
        context = ctx;
        activity = act;
        apps = myApps;

        if (database == null) {
            database = new LiteAppsDatabaseHelper(context);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }

        if (activity == null) {
            activity = getActivity();
        }

        if (database == null) {
            database = new LiteAppsDatabaseHelper(this.context);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myapps, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.myAppsView);

        // A new adapter is made on every view creation, replacing any adapter built in onCreate
        // from saved state.
        adapter = new MyAppsAdapter(activity, context, apps, this);
        layoutManager = new GridLayoutManager(context, SPAN_COUNT);

        layoutManager.setSpanSizeLookup(new MyAppsSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        MyAppsTouchCallback callback = new MyAppsTouchCallback(this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        return view;
    }

    /**
     * Both replaceApps and resetApps pad an empty list before handing it on; they differ only in
     * the adapter method used. The adapter must already exist.
     */
    public final void replaceApps(ArrayList newApps) {
        apps = newApps;
        ensureApps();
        adapter.setApps(apps);
    }

    public final void refreshAdapter() {
        adapter.clearAnimations();
    }

    public final int getSelectedRelationId() {
        return adapter.getSelectedRelationId();
    }

    public final void markOrderChanged() {
        orderChanged = true;
    }

    public final boolean isOrderChanged() {
        return orderChanged;
    }

    public final void clearOrderChanged() {
        orderChanged = false;
    }

    public final void resetApps(ArrayList fromDatabase) {
        apps = fromDatabase;
        ensureApps();
        adapter.updateApps(apps);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            apps = (ArrayList) savedInstanceState.getSerializable("myApps");

            if (adapter == null) {
                adapter = new MyAppsAdapter(activity, context, apps, this);
            }
        }

        // apps must be non-null here, set by setup or restored from the bundle, or ensureApps
        // throws.
        ensureApps();
    }

    // fills an empty list with placeholder entries
    private void ensureApps() {
        // The list is changed in place: an empty list gains three SerializableHolder entries, and
        // a non-empty list is left as is.
        if (apps.size() == 0) {
            for (int i = 0; i < 3; i++) {
                apps.add(new SerializableHolder());
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read in onCreate; the adapter's list is saved rather than the
        // field.
        outState.putSerializable("myApps", adapter.getApps());
    }

    // stores the current list order as the apps' priorities
    public final void saveOrder() {
        // Priorities are 1-based in list order; e.g. relationIds 7 then 3 give "WHEN 7 THEN 1 WHEN
        // 3 THEN 2". Each item is cast to StoreEntry, so a list still holding placeholders throws
        // ClassCastException, and an empty list gives an empty clause string that the UPDATE
        // rejects.
        String updateString = "";
        int index = 1;
        for (Object obj : apps) {
            StoreEntry entry = (StoreEntry) obj;
            updateString += " WHEN " + entry.relationId + " THEN " + index;
            index++;
        }

        database.updatePriorities(updateString.trim());
    }

    /**
     * Starts a drag directly through the helper, whether or not long-press dragging is enabled;
     * onCreateView must have run first.
     */
    public final void startDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }
}
