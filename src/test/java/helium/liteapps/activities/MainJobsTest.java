/*
 * Robolectric tests cover MainActivity's discover list, My Apps grid, sorting, tag filters,
 * search, reordering, home-screen shortcuts, rating dialog and home-screen widget, plus helpers in
 * LiteAppsDatabaseHelper, ColorUtils and AppActions. The test server supplies four store apps.
 * Tests seed My Apps by inserting rows with save before launching, then launchLoaded waits until
 * the store list and the discover list reach the expected sizes. State shared across launches
 * lives in the database, AppPrefs and WidgetRefreshes.calls, which setUp clears. The main looper
 * advances only when settle or row idles it.
 */
package helium.liteapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import helium.liteapps.Backend;
import helium.liteapps.adapter.DiscoverAdapter;
import helium.liteapps.color.ColorUtils;
import helium.liteapps.database.LiteAppsDatabaseHelper;
import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;
import helium.liteapps.widget.MyAppsWidget;
import helium.liteapps.widget.WidgetService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import travelite.flight.hotels.tours.trips.R;

/**
 * Registers WidgetRefreshes in place of the stock AppWidgetManager shadow for every test here, so
 * widget refreshes can be counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainJobsTest.WidgetRefreshes.class)
public class MainJobsTest {

    /** Records notifyAppWidgetViewDataChanged, which the stock shadow leaves to the real (inert) service. */
    @Implements(AppWidgetManager.class)
    public static class WidgetRefreshes extends ShadowAppWidgetManager {
        /**
         * Static, so it outlives any one manager instance. setUp clears it, and tests clear it
         * again after launch so they count only the refreshes caused by the action under test. For
         * widget id 5 an entry reads "[5]@" followed by the view id.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int[] ids, int viewId) {
            calls.add(Arrays.toString(ids) + "@" + viewId);
        }
    }

    private Context ctx;

    @Before
    public void setUp() {
        Backend.server();
        ctx = RuntimeEnvironment.getApplication();
        // Drops refreshes logged by earlier tests.
        WidgetRefreshes.calls.clear();
    }

    private void save(int relationId, String name, String country, int priority) {
        // Fills every column of a stored app, deriving ids from relationId: for 101, storeId is 11
        // and redirectId is 501, the id the shortcut URL ends in. icon and url hold placeholders
        // that the app replaces with server data after launch, as the shortcut and widget tests
        // show. priority sets the My Apps order, lowest first.
        ContentValues v = new ContentValues();
        v.put("storeId", relationId - 90);
        v.put("relationId", relationId);
        v.put("redirectId", relationId + 400);
        v.put("icon", "old-icon");
        v.put("colorCode", "#123456");
        v.put("name", name);
        v.put("url", "https://old.example/");
        v.put("country", country);
        v.put("tags", "");
        v.put("priority", priority);
        new LiteAppsDatabaseHelper(ctx).getWritableDatabase().insert("liteapps", null, v);
    }

    private static MainActivity launchLoaded(int discoverCount) {
        MainActivity a = MainScreenTest.launch();
        // Waits for the four store apps and for discover to hold discoverCount of them, then
        // settles so the lists are laid out. Discover leaves out store apps already in My Apps, so
        // with 102 saved the count is 3.
        Backend.waitFor(() -> a.storeList != null && a.storeList.size() == 4
                && a.liteAppsFragment.getApps().size() == discoverCount);
        settle();
        return a;
    }

    private static void settle() {
        // Runs half a second of main-looper work so that lists and snackbars catch up with data
        // changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static RecyclerView discover(MainActivity a) {
        return a.liteAppsFragment.getView().findViewById(R.id.appsView);
    }

    private static RecyclerView myApps(MainActivity a) {
        return a.myAppsFragment.getView().findViewById(R.id.myAppsView);
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        // Settles first because a holder exists only after layout; returns null for a position
        // that is not bound.
        settle();
        return rv.findViewHolderForAdapterPosition(i);
    }

    private static List<String> names(RecyclerView rv) {
        settle();
        List<String> out = new ArrayList<>();
        // Reads every adapter position and records a tile without a name view, the empty My Apps
        // placeholder, as "+". A position with no bound holder would throw, so every item must be
        // laid out.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView name = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name);
            out.add(name == null ? "+" : name.getText().toString());
        }
        return out;
    }

    private static String snackbar(MainActivity a) {
        // Reads the text of the snackbar held in the activity's snackbar field, and throws if none
        // was made.
        return ((TextView) a.snackbar.getView().findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private List<String> saved() {
        List<String> out = new ArrayList<>();
        // Lists rows as "relationId:priority" in getAllLiteApps order, which the database test
        // shows is by priority ascending, not insertion order.
        for (StoreEntry e : new LiteAppsDatabaseHelper(ctx).getAllLiteApps()) {
            out.add(e.relationId + ":" + e.priority);
        }
        return out;
    }

    private static void longPressTile(MainActivity a, int i) {
        // A long press on a My Apps tile fully expands the actions sheet, whose buttons then act
        // on that tile.
        row(myApps(a), i).itemView.performLongClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(a.myAppsActionsView).getState());
    }

    private int placeWidget() {
        // Places one MyAppsWidget and returns its id, which the refresh log entries must contain.
        return shadowOf(AppWidgetManager.getInstance(ctx)).createWidget(MyAppsWidget.class, R.layout.my_apps_widget);
    }

    @Test
    public void discoverListsCountryAppsMinusMyAppsByPriority() {
        // Saving 102 removes Harbor Hotels from discover, and the remaining three keep popularity
        // order.
        save(102, "Harbor Hotels", "us", 1);
        MainActivity a = launchLoaded(3);
        a.viewPager.setCurrentItem(1);
        assertEquals(Arrays.asList("SkyFares", "Mapquest Tours", "Amtrak Trips"), names(discover(a)));
        assertEquals(View.GONE, a.liteAppsFragment.getView().findViewById(R.id.noAppsView).getVisibility());
    }

    @Test
    public void popularityOrderHoldsWhenManyAppsShareAPriority() {
        MainActivity a = launchLoaded(4);
        // 32 entries share only two priority values. The check walks each neighbouring pair and
        // requires that priorities never decrease, so any order within one priority passes.
        int[] priorities = {0, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1};
        ArrayList<Object> many = new ArrayList<>();
        for (int i = 0; i < priorities.length; i++) {
            StoreEntry e = new StoreEntry();
            e.relationId = 1000 + i;
            e.name = "App" + i;
            e.priority = priorities[i];
            many.add(e);
        }
        // updateApps replaces the fragment's data with the synthetic list, and the displayed list
        // is read after reload.
        a.liteAppsFragment.updateApps(many, a.myApps, a.tagList);
        a.liteAppsFragment.reload();
        List<Object> shown = ((DiscoverAdapter) discover(a).getAdapter()).getDisplayedApps();
        assertEquals(32, shown.size());
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(((StoreEntry) shown.get(i - 1)).priority <= ((StoreEntry) shown.get(i)).priority);
        }
    }

    @Test
    public void discoverPageSavesItsStateBeforeItsViewExists() {
        synchronized (Backend.server()) {
            // Creates the activity without starting it, then adds the discover page with no
            // container, so the fragment never builds a view.
            ActivityController<MainActivity> created = Robolectric.buildActivity(MainActivity.class).create();
            MainActivity a = created.get();
            Fragment page = new MainPagerAdapter(a, a.getSupportFragmentManager()).getItem(MainActivity.liteAppsPageIndex);
            // commitNow attaches the page at once, so the next assertion sees it without a view.
            a.getSupportFragmentManager().beginTransaction().add(page, "discover").commitNow();
            assertNull(page.getView());
            Bundle state = new Bundle();
            // Saving state must succeed while the view is absent and still write something.
            created.saveInstanceState(state);
            assertFalse(state.isEmpty());
        }
    }

    @Test
    public void discoverShowsEmptyViewWhenAllAppsAreSaved() {
        // Saves all four store ids, leaving discover nothing to show, so its empty view replaces
        // the list.
        for (int id = 101; id <= 104; id++) {
            save(id, "App" + id, "us", id);
        }
        MainActivity a = launchLoaded(0);
        View page = a.liteAppsFragment.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noAppsView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.appsView).getVisibility());
    }

    @Test
    public void sortControlTogglesOrderWithSnackbarAndKeepsItInPrefs() {
        MainActivity a = launchLoaded(4);
        assertEquals(View.VISIBLE, a.sortApps.getVisibility());
        // The first click switches popularity order to alphabetical, stored as 1 in AppPrefs. A
        // new launch reads that back, and the next click returns to popularity, stored as 0.
        a.sortApps.performClick();
        assertEquals(Arrays.asList("Amtrak Trips", "Harbor Hotels", "Mapquest Tours", "SkyFares"), names(discover(a)));
        assertEquals("Sorted Apps Alphabetically.", snackbar(a));
        assertEquals(1, new AppPrefs(a).getSortOrder());

        MainActivity again = launchLoaded(4);
        assertEquals(Arrays.asList("Amtrak Trips", "Harbor Hotels", "Mapquest Tours", "SkyFares"), names(discover(again)));

        again.sortApps.performClick();
        assertEquals(Arrays.asList("SkyFares", "Harbor Hotels", "Mapquest Tours", "Amtrak Trips"), names(discover(again)));
        assertEquals("Sorted Apps By Popularity.", snackbar(again));
        assertEquals(0, new AppPrefs(a).getSortOrder());
    }

    @Test
    public void tagChipFiltersByExactTagIdAndClears() {
        MainActivity a = launchLoaded(4);
        View page = a.liteAppsFragment.getView();
        RecyclerView tags = page.findViewById(R.id.tagsView);
        View remove = page.findViewById(R.id.removeFiltersButton);

        // Chip positions count from 0. Chip 2 keeps Harbor Hotels and Mapquest Tours and shows the
        // remove-filters button; removing the filter restores all four and hides the button.
        row(tags, 2).itemView.performClick();
        assertEquals(Arrays.asList("Harbor Hotels", "Mapquest Tours"), names(discover(a)));
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        assertEquals(4, names(discover(a)).size());
        assertEquals(View.GONE, remove.getVisibility());

        row(tags, 0).itemView.performClick();
        assertEquals(Arrays.asList("SkyFares"), names(discover(a)));
        // Clicking the selected chip again clears the filter and restores popularity order.
        row(tags, 0).itemView.performClick();
        assertEquals(Arrays.asList("SkyFares", "Harbor Hotels", "Mapquest Tours", "Amtrak Trips"), names(discover(a)));
    }

    @Test
    public void tagFilterUnderAlphabeticalSortKeepsThatSort() {
        MainActivity a = launchLoaded(4);
        // Sorting alphabetically first shows that filtering, and then clearing the filter, keep
        // the chosen sort.
        a.sortApps.performClick();
        View page = a.liteAppsFragment.getView();
        row(page.findViewById(R.id.tagsView), 1).itemView.performClick();
        assertEquals(Arrays.asList("Harbor Hotels"), names(discover(a)));
        page.findViewById(R.id.removeFiltersButton).performClick();
        assertEquals(Arrays.asList("Amtrak Trips", "Harbor Hotels", "Mapquest Tours", "SkyFares"), names(discover(a)));
    }

    @Test
    public void addAreaSavesAppToMyAppsAndRefreshesWidget() {
        int widget = placeWidget();
        MainActivity a = launchLoaded(4);
        // The widget is placed before launch and the log is cleared after it, so only the two adds
        // are counted.
        WidgetRefreshes.calls.clear();

        // Adding Harbor Hotels moves SkyFares to row 0, so the second click adds SkyFares.
        row(discover(a), 1).itemView.findViewById(R.id.addToMyApps).performClick();
        assertEquals("Added Harbor Hotels to My Apps successfully.", snackbar(a));
        row(discover(a), 0).itemView.findViewById(R.id.addToMyApps).performClick();

        // Each added app takes the next priority, 1 then 2, so My Apps shows them in the order
        // added and both leave discover. Each add refreshes the widget's appsGrid once.
        assertEquals(Arrays.asList("102:1", "101:2"), saved());
        assertEquals(Arrays.asList("Mapquest Tours", "Amtrak Trips"), names(discover(a)));
        assertEquals(Arrays.asList("Harbor Hotels", "SkyFares"), names(myApps(a)));
        assertEquals("[" + widget + "]@" + R.id.appsGrid, WidgetRefreshes.calls.get(0));
        assertEquals(2, WidgetRefreshes.calls.size());
    }

    @Test
    public void myAppsGridByPriorityWithCountryLabelsOrPlaceholders() {
        MainActivity empty = launchLoaded(4);
        // With nothing saved, the grid shows three "+" placeholders.
        assertEquals(Arrays.asList("+", "+", "+"), names(myApps(empty)));

        // The "in" app shows its country upper-cased on a second line, while the "us" app shows
        // its bare name. The pager opens on My Apps, page 0. Saving 201 does not shrink discover,
        // because 201 is not in the store list.
        save(103, "Mapquest Tours", "us", 2);
        save(201, "Yatra Lite", "in", 1);
        MainActivity a = launchLoaded(3);
        assertEquals(0, a.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("Yatra Lite\n(IN)", "Mapquest Tours"), names(myApps(a)));
    }

    @Test
    public void removeFromSheetAsksAndDeletesOnlyOnConfirm() {
        save(101, "SkyFares", "us", 1);
        save(102, "Harbor Hotels", "us", 2);
        int widget = placeWidget();
        MainActivity a = launchLoaded(2);

        longPressTile(a, 0);
        a.findViewById(R.id.removeFromMyApps).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirmation closes it and changes nothing in the database or in either
        // list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("101:1", "102:2"), saved());
        assertEquals(Arrays.asList("SkyFares", "Harbor Hotels"), names(myApps(a)));
        assertEquals(2, names(discover(a)).size());

        WidgetRefreshes.calls.clear();
        longPressTile(a, 0);
        a.findViewById(R.id.removeFromMyApps).performClick();
        dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The message names the tile's app, SkyFares at position 0.
        assertEquals("Are you sure you want to remove SkyFares from My Apps?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming deletes 101 without renumbering 102 and puts SkyFares back at the top of
        // discover. It also refreshes the widget once and collapses the sheet.
        assertEquals(Arrays.asList("102:2"), saved());
        assertEquals(Arrays.asList("Harbor Hotels"), names(myApps(a)));
        assertEquals(Arrays.asList("SkyFares", "Mapquest Tours", "Amtrak Trips"), names(discover(a)));
        assertEquals("SkyFares removed successfully!", snackbar(a));
        assertEquals(Arrays.asList("[" + widget + "]@" + R.id.appsGrid), WidgetRefreshes.calls);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(a.myAppsActionsView).getState());
    }

    @Test
    public void addToHomeScreenCachesIconAndBroadcastsShortcut() {
        save(101, "SkyFares", "us", 1);
        MainActivity a = launchLoaded(3);
        longPressTile(a, 0);
        a.findViewById(R.id.addToHomeScreen).performClick();
        // The success snackbar appears at once, before the shortcut broadcast. The broadcast comes
        // later and is polled for in 300 ms steps.
        assertEquals("SkyFares added to Home Screen successfully!", snackbar(a));

        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty();
        });
        // The icon is cached in "store-101". The shortcut opens WebViewActivity at the base
        // redirect URL plus 501, the redirect id that save derives for 101. Its iconUrl comes from
        // the test server rather than the stored "old-icon".
        assertTrue(a.getFileStreamPath("store-101").length() > 0);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals("SkyFares", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertNotNull(install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
        Intent open = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("relationId"));
        assertEquals(a.getString(R.string.base_redirect_url) + "501", open.getStringExtra("url"));
        assertEquals("us", open.getStringExtra("countryCode"));
        assertEquals(Backend.server().url() + "icons/101.png", open.getStringExtra("iconUrl"));
    }

    private static void dragTile(RecyclerView grid, int from, int to) {
        // Presses at the centre of tile from, moves in ten steps and lifts. The target x passes
        // the target tile's centre by a quarter of its width in the direction of travel: for tiles
        // 100 px wide at left 0 and 100, x0 is 50 and x1 is 150 + 25 = 175. y stays at the start
        // tile's centre, so both tiles must sit in one row.
        View a = row(grid, from).itemView;
        View b = row(grid, to).itemView;
        float y = a.getTop() + a.getHeight() / 2f;
        float x0 = a.getLeft() + a.getWidth() / 2f;
        float x1 = b.getLeft() + b.getWidth() / 2f + Math.signum(b.getLeft() - a.getLeft()) * b.getWidth() / 4f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Each move follows 100 ms of looper time, so the gesture lasts about a second. Every
        // event shares the down time t.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y, 0));
        settle();
    }

    @Test
    public void reorderByDragIsSavedOnBackOrPageChange() {
        save(101, "SkyFares", "us", 1);
        save(102, "Harbor Hotels", "us", 2);
        save(103, "Mapquest Tours", "us", 3);
        MainActivity a = launchLoaded(1);
        longPressTile(a, 0);
        a.findViewById(R.id.reorderApps).performClick();
        settle();
        assertEquals("Drag & Drop to reorder, press back to save changes.", snackbar(a));
        // The drag changes only the screen. The database keeps 101:1, 102:2, 103:3 until back
        // saves the new order.
        dragTile(myApps(a), 0, 1);
        assertEquals(Arrays.asList("101:1", "102:2", "103:3"), saved());
        a.onBackPressed();
        settle();
        assertEquals(Arrays.asList("102:1", "101:2", "103:3"), saved());
        assertEquals(Arrays.asList("Harbor Hotels", "SkyFares", "Mapquest Tours"), names(myApps(a)));
        assertEquals("Apps reordered successfully!", snackbar(a));
        assertFalse(a.myAppsFragment.isOrderChanged());

        // In the second round, dragging tile 2 onto 1 and then switching to another
        // bottom-navigation tab also saves the order.
        longPressTile(a, 2);
        a.findViewById(R.id.reorderApps).performClick();
        dragTile(myApps(a), 2, 1);
        a.bottomNavigation.findViewById(R.id.navigation_dashboard).performClick();
        settle();
        assertEquals(Arrays.asList("102:1", "103:2", "101:3"), saved());
    }

    @Test
    public void searchShowsMyAppsAndDiscoverMatchesAndClears() {
        // The two "de" apps exist only in My Apps; both contain "ar" and are shown with their
        // country label.
        save(901, "Star Rail", "de", 1);
        save(902, "Arctic Air", "de", 2);
        MainActivity a = launchLoaded(4);
        a.viewPager.setCurrentItem(1);

        // Matching ignores case and looks anywhere in the name: "ar" finds SkyFares and Harbor
        // Hotels in discover, with a plural count.
        a.searchBar.setText("ar");
        assertEquals(View.VISIBLE, a.searchResultsView.getVisibility());
        assertEquals(View.GONE, a.sortApps.getVisibility());
        assertEquals(Arrays.asList("Arctic Air\n(DE)", "Star Rail\n(DE)"), names(a.myAppsResultsRecycler));
        assertEquals(Arrays.asList("SkyFares", "Harbor Hotels"), names(a.liteAppsResultsRecycler));
        assertEquals("2 results", a.liteAppsResultText.getText().toString());
        assertEquals(View.GONE, a.noMyAppsResultsText.getVisibility());

        // "SKY" finds no My Apps entry, so the no-results text replaces that list, and the count
        // is singular.
        a.searchBar.setText("SKY");
        assertEquals(View.VISIBLE, a.noMyAppsResultsText.getVisibility());
        assertEquals(View.GONE, a.myAppsResultsRecycler.getVisibility());
        assertEquals("1 result", a.liteAppsResultText.getText().toString());

        // A single character hides the results and brings the sort control back.
        a.searchBar.setText("s");
        assertEquals(View.GONE, a.searchResultsView.getVisibility());
        assertEquals(View.VISIBLE, a.sortApps.getVisibility());

        a.searchBar.setText("ar");
        // Close and back each clear the text, and back with a search open does not finish the
        // activity.
        a.findViewById(R.id.closeSearch).performClick();
        assertEquals("", a.searchBar.getText().toString());
        assertEquals(View.GONE, a.searchResultsView.getVisibility());

        a.searchBar.setText("ar");
        a.onBackPressed();
        assertEquals("", a.searchBar.getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void discoverSearchPutsPrefixMatchesFirst() {
        MainActivity a = launchLoaded(4);
        ArrayList<StoreEntry> list = new ArrayList<>();
        // Three synthetic entries: searchApps("TR") must put the name that starts with the query
        // first and leave out "Sky", which has no "tr".
        for (String n : new String[] {"Amtrak Trips", "Trail Maps", "Sky"}) {
            StoreEntry e = new StoreEntry();
            e.name = n;
            e.relationId = list.size() + 1;
            e.countryCode = "us";
            list.add(e);
        }
        // updateApps supplies the synthetic list that searchApps reads.
        a.liteAppsFragment.updateApps(list, a.myApps, a.tagList);
        List<String> found = new ArrayList<>();
        for (StoreEntry e : a.searchApps("TR")) {
            found.add(e.name);
        }
        assertEquals(Arrays.asList("Trail Maps", "Amtrak Trips"), found);
    }

    private static Dialog ratingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only if it is the rating dialog, recognised by its rate-now
        // button; otherwise returns null.
        return d != null && d.findViewById(R.id.rateNowButton) != null ? d : null;
    }

    private static Dialog openRatingFromMore(MainActivity a) {
        // This tab holds the more menu, whose first row must be "Rate Us".
        a.bottomNavigation.findViewById(R.id.navigation_notifications).performClick();
        settle();
        RecyclerView menu = a.findViewById(R.id.moreItemsMenu);
        View rate = row(menu, 0).itemView;
        assertEquals("Rate Us", ((TextView) rate.findViewById(R.id.title)).getText().toString());
        rate.performClick();
        return ratingDialog();
    }

    private static void stars(Dialog d, int n) {
        ((android.view.ViewGroup) d.findViewById(R.id.layout_add_review_rating_bar1)).getChildAt(n - 1).performClick();
    }

    @Test
    public void rateFromMoreByStarCount() {
        MainActivity a = launchLoaded(4);
        Dialog d = openRatingFromMore(a);
        // Submitting with no stars shows a toast and keeps the dialog open.
        d.findViewById(R.id.rateNowButton).performClick();
        assertEquals("Rating not selected", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // Three stars submit inside the app and close the dialog without starting an activity.
        // Four stars open the app's store page through a market: link.
        stars(d, 3);
        d.findViewById(R.id.rateNowButton).performClick();
        assertEquals("Rating submitted successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        d = openRatingFromMore(a);
        stars(d, 4);
        d.findViewById(R.id.rateNowButton).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=travelite.flight.hotels.tours.trips", store.getDataString());
    }

    @Test
    public void thirdStartOpensRatingDialogByItself() {
        // The launch count survives between activities: the first two launches show no rating
        // dialog, and the third opens it without a click.
        MainScreenTest.launch();
        MainScreenTest.launch();
        assertNull(ratingDialog());
        MainScreenTest.launch();
        assertNotNull(ratingDialog());
        assertTrue(ratingDialog().isShowing());
    }

    @Test
    public void widgetListsMyAppsAndItemsOpenThem() throws Exception {
        save(101, "SkyFares", "us", 1);
        int widget = placeWidget();
        MainActivity a = launchLoaded(3);

        // Binds the factory for the placed widget's id, as the widget's list would.
        Intent bind = new Intent(ctx, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(WidgetService.class).onGetViewFactory(bind);
        factory.onCreate();
        assertEquals(1, factory.getCount());
        // Calls getViewAt on a separate thread and waits on its future.
        RemoteViews item = Executors.newSingleThreadExecutor().submit(() -> factory.getViewAt(0)).get();
        View shown = item.apply(ctx, null);
        assertEquals("SkyFares", ((TextView) shown.findViewById(R.id.name)).getText().toString());
        assertNotNull(((android.widget.ImageView) shown.findViewById(R.id.icon)).getDrawable());
        Intent fill = fillInIntent(item);
        assertEquals(WebViewActivity.class.getName(), fill.getComponent().getClassName());
        assertEquals("101", fill.getStringExtra("relationId"));
        assertEquals("SkyFares", fill.getStringExtra("name"));
        assertEquals("https://skyfares.example/", fill.getStringExtra("url"));
        assertEquals(101, factory.getItemId(0));

        WidgetRefreshes.calls.clear();
        // Adding from discover refreshes the widget once, but the factory sees the new row only
        // after onDataSetChanged.
        row(discover(a), 0).itemView.findViewById(R.id.addToMyApps).performClick();
        assertEquals(Arrays.asList("[" + widget + "]@" + R.id.appsGrid), WidgetRefreshes.calls);
        factory.onDataSetChanged();
        assertEquals(2, factory.getCount());
    }

    private static Intent fillInIntent(RemoteViews views) {
        // Reads RemoteViews' private action list by reflection and returns the fill-in intent of
        // the first SetOnClickResponse action, or null if there is none. It depends on the
        // framework's internal field names.
        for (Object action : (List<?>) ReflectionHelpers.getField(views, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetOnClickResponse")) {
                return ReflectionHelpers.getField(ReflectionHelpers.getField(action, "mResponse"), "mFillIntent");
            }
        }
        return null;
    }

    @Test
    public void databaseLookupsUpdatesAndPriorities() {
        save(101, "SkyFares", "de", 5);
        save(102, "Harbor Hotels", "us", 3);
        LiteAppsDatabaseHelper db = new LiteAppsDatabaseHelper(ctx);
        // An unknown relationId returns null, and rows come back by priority: 102 at 3 before 101
        // at 5.
        assertNull(db.getLiteAppByRelationId(999));
        assertEquals(Arrays.asList("102:3", "101:5"), saved());

        StoreEntry fresh = new StoreEntry();
        fresh.relationId = 101;
        fresh.redirectId = 7;
        fresh.name = "Sky New";
        fresh.icon = "new-icon";
        fresh.url = "https://new.example/";
        fresh.colorCode = "#000000";
        fresh.tags = "3";
        fresh.countryCode = "us";
        fresh.priority = 1;
        StoreEntry unknown = new StoreEntry();
        unknown.relationId = 555;
        // updateApps refreshes matching rows: name, redirectId, icon, url, colour and tags take
        // the new values, while country stays "de" and priority stays 5. The unknown 555 is not
        // inserted, so two rows remain.
        db.updateApps(new ArrayList<>(Arrays.asList(fresh, unknown)));
        StoreEntry got = db.getLiteAppByRelationId(101);
        assertEquals("Sky New|7|new-icon|https://new.example/|#000000|3|de|5", got.name + "|" + got.redirectId + "|"
                + got.icon + "|" + got.url + "|" + got.colorCode + "|" + got.tags + "|" + got.countryCode + "|" + got.priority);
        assertEquals(2, db.getAllLiteApps().size());

        // updatePriorities takes a SQL CASE fragment of "WHEN relationId THEN priority" pairs.
        db.updatePriorities("WHEN 101 THEN 1 WHEN 102 THEN 2");
        assertEquals(Arrays.asList("101:1", "102:2"), saved());
        db.deleteByRelationId(101);
        assertEquals(Arrays.asList("102:2"), saved());
    }

    @Test
    public void colorsDarkenAndLightenAtBlackWhiteAndAColour() {
        // Black cannot get darker and white cannot get lighter, so both stay as they are.
        // Darkening white lowers the HSV value to 0.88, darkening red lowers the value to 0.76,
        // and lightening red lowers the saturation to 0.76.
        assertEquals(Color.BLACK, ColorUtils.darkenColor(Color.BLACK));
        assertEquals(Color.HSVToColor(new float[] {0f, 0f, 0.88f}), ColorUtils.darkenColor(Color.WHITE));
        assertEquals(Color.WHITE, ColorUtils.lightenColor(Color.WHITE));
        assertEquals(Color.HSVToColor(new float[] {0f, 1f, 0.76f}), ColorUtils.darkenColor(Color.RED));
        assertEquals(Color.HSVToColor(new float[] {0f, 0.76f, 1f}), ColorUtils.lightenColor(Color.RED));
    }

    @Test
    public void hashTokenKeepsLeadingZerosTo32Digits() {
        // The expected token begins with zeros, so the result must keep them and stay 32 hex
        // digits long.
        assertEquals("00d85ef5c5adf23c89c77fd48102831f", AppActions.buildHashToken(254));
    }
}
