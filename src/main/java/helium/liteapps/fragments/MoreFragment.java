/*
 * Builds the "more" screen: a horizontal row of share targets above a vertical menu list. The
 * share targets are the package names from a string-array resource that are installed on the
 * device, in resource order, followed by a copy-to-clipboard label. The share row is hidden when
 * the list is empty. The menu is a fixed list of five integer ids handed to MoreMenuAdapter, which
 * draws each row.
 */
package helium.liteapps.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import helium.liteapps.adapter.MoreMenuAdapter;
import helium.liteapps.adapter.ShareAdapter;
import helium.liteapps.ui.AppActions;

import travelite.flight.hotels.tours.trips.R;

import java.util.ArrayList;

public final class MoreFragment extends Fragment {
    Context context;
    Activity activity;

    LinearLayout shareContainer;
    RecyclerView shareView;
    RecyclerView menuView;

    ArrayList<String> shareApps;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context;
        }

        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        shareContainer = (LinearLayout) view.findViewById(R.id.shareWidget);
        shareView = (RecyclerView) view.findViewById(R.id.shareView);
        menuView = (RecyclerView) view.findViewById(R.id.moreItemsMenu);
        menuView.setNestedScrollingEnabled(false);

        // Add apps to share list
        shareApps = new ArrayList<>();
        loadShareApps();

        // Handle empty case
        if (shareApps.size() == 0) {
            shareContainer.setVisibility(View.GONE);
        } else {
            shareContainer.setVisibility(View.VISIBLE);
        }

        // Set share adapter
        LinearLayoutManager llmShare = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        shareView.setLayoutManager(llmShare);
        ShareAdapter shareAdapter = new ShareAdapter(context, activity, shareApps);
        shareView.setAdapter(shareAdapter);
        // A cache size equal to the item count keeps every share item view cached instead of
        // rebinding it when scrolled back into view.
        shareView.setItemViewCacheSize(shareApps.size());

        // Set list adapter
        LinearLayoutManager llmMenu = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        menuView.setLayoutManager(llmMenu);
        // menu entries, in display order
        ArrayList<Integer> moreAppsList = new ArrayList<>();
        moreAppsList.add(4);
        moreAppsList.add(0);
        moreAppsList.add(1);
        moreAppsList.add(2);
        moreAppsList.add(3);

        // Set divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(menuView.getContext(), llmMenu.getOrientation());
        menuView.addItemDecoration(dividerItemDecoration);

        MoreMenuAdapter menuAdapter = new MoreMenuAdapter(context, activity, moreAppsList);
        menuView.setAdapter(menuAdapter);
        menuView.setItemViewCacheSize(moreAppsList.size());

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Needs the fragment attached and context set, because it reads resources and checks installed
     * packages. The clipboard label is added after the loop, so it is always the last share item.
     */
    private void loadShareApps() {
        String[] shareAppsPackages = getResources().getStringArray(R.array.shareAppsPackages);
        for (String sharePackage : shareAppsPackages) {
            if (AppActions.isPackageInstalled(context, sharePackage)) {
                shareApps.add(sharePackage);
            }
        }

        shareApps.add(getResources().getString(R.string.copy_to_clipboard));
    }
}
