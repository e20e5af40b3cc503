/*
 * Supplies the three main pages to the view pager: My Apps, discover and more. Each request for a
 * My Apps or discover page builds a new fragment. The adapter stores that fragment on the activity
 * so other listeners can reach it, and feeds it the activity's current lists.
 */
package helium.liteapps.activities;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import helium.liteapps.fragments.DiscoverFragment;
import helium.liteapps.fragments.MoreFragment;
import helium.liteapps.fragments.MyAppsFragment;

final class MainPagerAdapter extends FragmentStatePagerAdapter {
    final MainActivity activity; MainPagerAdapter(MainActivity activity, FragmentManager fm) { super(fm); this.activity = activity; }

    @Override public final Fragment getItem(int position) {
        if(position == MainActivity.myAppsPageIndex) {
            this.activity.myAppsFragment = new MyAppsFragment();
            this.activity.myAppsFragment.setup(this.activity, this.activity, this.activity.myApps);
            return this.activity.myAppsFragment;
        } else if(position == MainActivity.liteAppsPageIndex) {
            this.activity.liteAppsFragment = new DiscoverFragment();
            // Null store or tag lists, as left by a country change, are replaced with empty lists
            // before the discover page receives them.
            if(this.activity.storeList == null) { this.activity.storeList = new ArrayList<>(); } if(this.activity.tagList == null) { this.activity.tagList = new ArrayList<>(); }
            this.activity.liteAppsFragment.initData(this.activity, this.activity, this.activity.storeList, this.activity.myApps, this.activity.tagList);
            return this.activity.liteAppsFragment;
        } else { return new MoreFragment(); }
    }

    /**
     * Matches the three page indices the activity uses; any position other than My Apps or
     * discover yields a more page.
     */
    @Override public final int getCount() { return 3; }

    // POSITION_NONE, so pages are recreated on every data set change
    @Override public final int getItemPosition(@NonNull Object object) { return POSITION_NONE; }
}
