/*
 * Keeps the bottom navigation and sort control in step with the view pager. On each page selection
 * the previously checked menu item is unchecked, and the item at the new position is checked and
 * remembered. A pending reorder in My Apps is also saved at that point.
 */
package helium.liteapps.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity; PageChangeListener(MainActivity activity) { this.activity = activity; }

    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public final void onPageSelected(int position) { if(this.activity.selectedMenuItem != null) { this.activity.selectedMenuItem.setChecked(false); } else { this.activity.bottomNavigation.getMenu().getItem(0).setChecked(false); }
        // Sorting shows only on the discover page and only while search results are hidden.
        if(position == MainActivity.liteAppsPageIndex && this.activity.searchResultsView.getVisibility() == View.GONE) { this.activity.sortApps.setVisibility(View.VISIBLE); } else { this.activity.sortApps.setVisibility(View.GONE); }
        this.activity.bottomNavigation.getMenu().getItem(position).setChecked(true); this.activity.selectedMenuItem = this.activity.bottomNavigation.getMenu().getItem(position); if(this.activity.myAppsFragment != null && this.activity.myAppsFragment.isOrderChanged()) { this.activity.saveReorderedApps(); } }

    @Override public final void onPageScrollStateChanged(int state) {
    }
}
