/*
 * Maps the three bottom navigation items to pages of the activity's view pager, choosing each page
 * by its index constant.
 */
package helium.liteapps.activities;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import travelite.flight.hotels.tours.trips.R;

final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity; BottomNavigationListener(MainActivity activity) { this.activity = activity; }

    @Override public final boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as selected; any other item id falls through and returns
        // false, leaving the selection unchanged.
        switch (item.getItemId()) {
            case R.id.navigation_home: this.activity.viewPager.setCurrentItem(MainActivity.myAppsPageIndex); return true;
            case R.id.navigation_dashboard: this.activity.viewPager.setCurrentItem(MainActivity.liteAppsPageIndex); return true;
            case R.id.navigation_notifications: this.activity.viewPager.setCurrentItem(MainActivity.morePageIndex); return true;
        } return false;
    }
}
