/*
 * Shows the store entries the user has not already added, plus a horizontal strip of tags to
 * filter them. initData and updateApps drop every entry whose relationId matches one in the user's
 * list, and keep a separate copy of the result as the unfiltered list. The DiscoverAdapter is
 * created lazily by whichever method needs it first and then reused; sorting and filtering are
 * passed on to it. The remove-filters button is shown when a tag filter is applied and hidden when
 * it is cleared. On save the displayed list, the full list and the tags go into the bundle, and
 * onCreate reads them back under the same keys.
 */
package helium.liteapps.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import helium.liteapps.adapter.DiscoverAdapter;
import helium.liteapps.adapter.TagAdapter;
import helium.liteapps.activities.MainActivity;
import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.network.model.Tag;
import helium.liteapps.ui.AppPrefs;

import travelite.flight.hotels.tours.trips.R;

import java.util.ArrayList;

public final class DiscoverFragment extends Fragment {
    RecyclerView appsView;
    TextView noAppsView;
    ImageView removeFiltersButton;

    Context context;
    Activity activity;
    /**
     * apps holds the entries left after removing the user's own apps; originalApps is a separate
     * list holding the same entries, handed to the adapter alongside it.
     */
    ArrayList<Object> apps;
    ArrayList<Object> originalApps;
    ArrayList<Tag> tags;

    DiscoverAdapter adapter;
    TagAdapter tagsAdapter;

    AppPrefs prefs;

    /**
     * Every element of tmpApps and myApps must be a StoreEntry: the cast inside the loop throws
     * ClassCastException at the first element that is not.
     */
    public final void initData(Context ctx, Activity act, ArrayList tmpApps, ArrayList<Object> myApps, ArrayList<Tag> tmpTags) {
        context = ctx;
        activity = act;

        apps = new ArrayList<>();
        // Each candidate is compared with every entry of myApps by relationId; e.g. candidates 1,
        // 2, 3 with myApps holding 2 leave apps as 1, 3.
        for (Object discoveryObj : tmpApps) {
            boolean inMyApps = false;
            for (StoreEntry myObj : (ArrayList<StoreEntry>) (ArrayList) myApps) {
                if (myObj.relationId == ((StoreEntry) discoveryObj).relationId) {
                    inMyApps = true;
                }
            }

            if (!inMyApps) {
                apps.add(discoveryObj);
            }
        }

        // The copy is a new list, so later changes to apps do not add or remove items in
        // originalApps, though both hold the same entry objects.
        originalApps = new ArrayList<>(apps);
        tags = tmpTags;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Values already set by initData are kept; the attach arguments only fill fields that are
        // still null.
        if (this.context == null) {
            this.context = context;
        }

        if (activity == null) {
            activity = getActivity();
        }
    }

    public final ArrayList<Object> getApps() {
        if (adapter == null) {
            adapter = new DiscoverAdapter(context, activity, apps, originalApps, this);
        }
        return adapter.getAllApps();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_child, container, false);

        appsView = (RecyclerView) view.findViewById(R.id.appsView);
        noAppsView = (TextView) view.findViewById(R.id.noAppsView);
        removeFiltersButton = (ImageView) view.findViewById(R.id.removeFiltersButton);

        // An adapter built earlier, for example by onCreate from a saved state, is reused so its
        // sort and filter state is kept.
        if (adapter == null) {
            adapter = new DiscoverAdapter(context, activity, apps, originalApps, this);
        }

        LinearLayoutManager llm = new LinearLayoutManager(context);
        appsView.setLayoutManager(llm);

        appsView.setAdapter(adapter);
        removeFiltersButton.setOnClickListener(new RemoveFiltersClickListener(this));

        RecyclerView tagsView = (RecyclerView) view.findViewById(R.id.tagsView);
        tagsView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The tag adapter is rebuilt on every view creation, replacing any made in onCreate or
        // onSaveInstanceState.
        tagsAdapter = new TagAdapter(context, activity, this, tags);
        tagsView.setAdapter(tagsAdapter);

        ((MainActivity) activity).restoreSortOrder();
        return view;
    }

    /**
     * A count of 0 shows the empty message and hides the list. Before onCreateView the view fields
     * are null, so the resulting exception is logged to Crashlytics instead of thrown.
     */
    public final void updateEmptyView(int count) {
        try {
            if (count == 0) {
                noAppsView.setVisibility(View.VISIBLE);
                appsView.setVisibility(View.GONE);
            } else {
                noAppsView.setVisibility(View.GONE);
                appsView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public final void resetAdapter() {
        if (adapter == null) {
            adapter = new DiscoverAdapter(context, activity, apps, originalApps, this);
        }
        adapter.sortByName();
    }

    public final void reload() {
        if (adapter == null) {
            adapter = new DiscoverAdapter(context, activity, apps, originalApps, this);
        }
        adapter.sortByRank();
    }

    /**
     * removeFiltersButton is set only in onCreateView, so this must run after the view has been
     * created.
     */
    public final void applyFilter(String filter) {
        if (adapter == null) {
            adapter = new DiscoverAdapter(context, activity, apps, originalApps, this);
        }

        adapter.filterByTag(filter);
        removeFiltersButton.setVisibility(View.VISIBLE);
    }

    public final void clearFilter() {
        if (adapter == null) {
            adapter = new DiscoverAdapter(context, activity, apps, originalApps, this);
        }

        adapter.resetFilter();
        removeFiltersButton.setVisibility(View.GONE);
    }

    /**
     * Unlike initData, items in myApps that are not StoreEntry are skipped, and a null newApps
     * gives an empty list. Both adapters must already exist, since neither is created here.
     */
    public final void updateApps(ArrayList newApps, ArrayList<Object> myApps, ArrayList<Tag> tmpTags) {
        apps = new ArrayList<>();
        if (newApps != null) {
            for (Object discoveryObj : newApps) {
                boolean inMyApps = false;
                for (Object myObj : myApps) {
                    if (myObj instanceof StoreEntry) {
                        StoreEntry myEntry = (StoreEntry) myObj;
                        if (myEntry.relationId == ((StoreEntry) discoveryObj).relationId) {
                            inMyApps = true;
                        }
                    }
                }

                if (!inMyApps) {
                    apps.add(discoveryObj);
                }
            }
        }

        // The adapter gets the new list before originalApps is replaced with its copy.
        adapter.setApps(apps);

        originalApps = new ArrayList<>(apps);
        tags = tmpTags;
        // Hidden before the loop, so a selected tag applied again below shows it.
        removeFiltersButton.setVisibility(View.GONE);
        if (tags != null) {
            for (Tag tag : tags) {
                if (tag.selected) {
                    // The tag id is passed as its decimal string, e.g. id 12 becomes "12", once
                    // for each selected tag.
                    applyFilter(Integer.toString(tag.id));
                }
            }
        }

        tagsAdapter.setTags(tags);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run, so context and activity are set when the adapters and AppPrefs
        // are built here.
        if (savedInstanceState != null) {
            // mApps holds what the adapter was displaying, so a filtered view comes back as the
            // working list, while mAppsOriginal holds the adapter's full list.
            apps = (ArrayList) savedInstanceState.getSerializable("mApps");
            originalApps = (ArrayList) savedInstanceState.getSerializable("mAppsOriginal");
            tags = (ArrayList) savedInstanceState.getSerializable("mTags");

            if (adapter == null) {
                adapter = new DiscoverAdapter(context, activity, apps, originalApps, this);
            }

            if (tagsAdapter == null) {
                tagsAdapter = new TagAdapter(context, activity, this, tags);
            }
        }

        prefs = new AppPrefs(context);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both adapter are made here as in onCreate when the view has not been created yet.
        if (adapter == null) {
            adapter = new DiscoverAdapter(context, activity, apps, originalApps, this);
        }

        if (tagsAdapter == null) {
            tagsAdapter = new TagAdapter(context, activity, this, tags);
        }
        // These keys must match those read in onCreate.
        outState.putSerializable("mApps", adapter.getDisplayedApps());
        outState.putSerializable("mAppsOriginal", adapter.getAllApps());
        outState.putSerializable("mTags", tagsAdapter.getTags());
    }
}
