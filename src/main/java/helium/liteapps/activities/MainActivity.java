/*
 * Main screen: a three-page ViewPager with a bottom navigation bar, a search bar that fills two
 * horizontal result lists, a bottom sheet of actions for the user's saved apps, and a flag button
 * that opens a country picker. onCreate loads the saved apps from the database and builds the
 * picker from a cached country list. It then resolves the active country and shows cached store
 * and tag content before it may ask the API for fresh content. Listener and callback classes
 * receive this activity and call back into its public methods. These methods share myApps,
 * storeList, tagList, the preferences, and fragment references that are looked up lazily from the
 * pager adapter.
 */
package helium.liteapps.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.a.a.CountryPicker;
import com.a.a.PickerCountry;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import helium.liteapps.FeatureFlags;
import helium.liteapps.adapter.SearchResultsAdapter;
import helium.liteapps.database.LiteAppsDatabaseHelper;
import helium.liteapps.fragments.DiscoverFragment;
import helium.liteapps.fragments.MyAppsFragment;
import helium.liteapps.network.ApiClient;
import helium.liteapps.network.ApiService;
import helium.liteapps.network.model.Country;
import helium.liteapps.network.model.CountryList;
import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.network.model.StoresAndTags;
import helium.liteapps.network.model.Tag;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import travelite.flight.hotels.tours.trips.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Root layout that every Snackbar from showMessage is attached to.
     */
    CoordinatorLayout coordinatorLayout;
    /**
     * The last Snackbar shown, kept so the next showMessage call can dismiss it first.
     */
    Snackbar snackbar;

    LiteAppsDatabaseHelper appRepository;
    LinearLayout myAppsActionsView, closeSearchView;
    boolean hasPendingChanges;
    TextView removeFromMyAppsText, addToHomeScreenText, reorderAppsText, noMyAppsResultsText, liteAppsResultText;
    private BottomSheetBehavior bottomSheetBehavior;
    ViewPager viewPager;
    /**
     * Snapshot of the saved apps from the database, rebuilt by refreshMyApps and handed to both
     * fragments.
     */
    ArrayList<Object> myApps;

    BottomNavigationView bottomNavigation;
    MenuItem selectedMenuItem;

    /**
     * Null until first needed; each user looks it up through the pager adapter at myAppsPageIndex.
     */
    MyAppsFragment myAppsFragment;
    /**
     * Null until first needed; looked up at liteAppsPageIndex. searchApps reads it without that
     * lookup, so it must already be set there.
     */
    DiscoverFragment liteAppsFragment;

    /**
     * Pager positions used with setCurrentItem and instantiateItem.
     */
    static int myAppsPageIndex = 0;
    static int liteAppsPageIndex = 1;
    static int morePageIndex = 2;


    FrameLayout sortApps;
    ImageView activeSortImage, inactiveSortImage;

    ScrollView searchResultsView;
    EditText searchBar;
    LinearLayout myAppsResultsView;
    RecyclerView myAppsResultsRecycler, liteAppsResultsRecycler;
    ArrayList<StoreEntry> myAppsResults, liteAppsResults;
    SearchResultsAdapter myAppsResultsAdapter, liteAppsAdapter;
    Context appContext;

    AppPrefs prefs;
    ImageView pickerFlagImage;

    CountryPicker countryPicker;
    /**
     * Picker entries built by setupCountryPicker; isCountryAvailable searches this list.
     */
    ArrayList<PickerCountry> availableCountries;
    ApiService apiService;
    /**
     * Lowercase code of the active country, also stored in prefs and used to build the flag
     * drawable name.
     */
    String countryCode;
    ArrayList<Country> countryList;
    /**
     * Stores and tags for the active country, null until loadCountryContent finds a cached file or
     * other code fills them.
     */
    ArrayList<StoreEntry> storeList;
    ArrayList<Tag> tagList;
    PickerCountry selectedCountry;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_helium);

        prefs = new AppPrefs(this);
        appRepository = new LiteAppsDatabaseHelper(this);
        // Copied into a list of Object because the fragments take mixed-item lists.
        myApps = new ArrayList<Object>(appRepository.getAllLiteApps());
        // Builds the API interface from the shared client; its requests are queued with enqueue
        // and answered asynchronously.
        apiService = ApiClient.getClient().create(ApiService.class);
        countryPicker = CountryPicker.newInstance("Select Active Country");

        appContext = this;

        // Counted on every onCreate, including recreation after a configuration change; the rating
        // prompt at the end fires only when the count is exactly 3.
        prefs.incrementMainAppSessionCount();

        removeFromMyAppsText = (TextView) findViewById(R.id.removeFromMyApps);
        addToHomeScreenText = (TextView) findViewById(R.id.addToHomeScreen);
        reorderAppsText = (TextView) findViewById(R.id.reorderApps);

        sortApps = findViewById(R.id.sortApps);
        activeSortImage = findViewById(R.id.activeSortImage);
        inactiveSortImage = findViewById(R.id.inactiveSortImage);

        searchResultsView = findViewById(R.id.searchResultsView);
        searchBar = findViewById(R.id.searchBar);
        myAppsResultsView = findViewById(R.id.myAppsResultsView);
        myAppsResultsRecycler = findViewById(R.id.myAppsResultsRecycler);
        noMyAppsResultsText = findViewById(R.id.noMyAppsResults);
        liteAppsResultText = findViewById(R.id.liteAppsResultText);
        liteAppsResultsRecycler = findViewById(R.id.liteAppsResultsRecycler);
        closeSearchView = findViewById(R.id.closeSearch);

        myAppsResults = new ArrayList<StoreEntry>();
        liteAppsResults = new ArrayList<StoreEntry>();

        // Every listener below receives this activity and calls back into its methods.
        closeSearchView.setOnClickListener(new ClearTextClickListener(this));
        myAppsResultsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        myAppsResultsAdapter = new SearchResultsAdapter(this, this, myAppsResults);
        myAppsResultsRecycler.setAdapter(myAppsResultsAdapter);

        liteAppsResultsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        liteAppsAdapter = new SearchResultsAdapter(this, this, liteAppsResults);
        liteAppsResultsRecycler.setAdapter(liteAppsAdapter);

        searchBar.addTextChangedListener(new SearchTextWatcher(this));

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);

        pickerFlagImage = (ImageView) findViewById(R.id.pickerFlag);
        pickerFlagImage.setOnClickListener(new CountryPickerClickListener(this));

        // The request is asynchronous, so the picker built during this launch uses the list that
        // loadCountries reads synchronously. setupCountryPicker must come before the country
        // resolution below, because isCountryAvailable walks availableCountries.
        fetchCountries();
        loadCountries();
        setupCountryPicker();

        String defaultCountry = this.getResources().getString(R.string.default_country);
        countryCode = prefs.getCurrentCountry();
        // The country is resolved in this order: the stored preference, then PickerCountry.fromSim(this)
        // if it returns a country that is in availableCountries, then the default_country
        // resource. Whatever is chosen is stored lowercased, so later launches take the first
        // branch.
        if (countryCode == null) {
            selectedCountry = PickerCountry.fromSim(this);
            if (selectedCountry == null) {
                selectedCountry = PickerCountry.fromCode(defaultCountry);
                countryCode = defaultCountry.toLowerCase();
            }
            else {
                if (isCountryAvailable(selectedCountry.getCode().toLowerCase())) {
                    countryCode = selectedCountry.getCode().toLowerCase();
                }
                else {
                    countryCode = defaultCountry.toLowerCase();
                    //show country picker dialog
                    selectedCountry = PickerCountry.fromCode(defaultCountry);
                    // The default is already set while the picker is open, so the rest of onCreate
                    // runs with a valid country.
                    countryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
                }
            }
            prefs.setCurrentCountry(countryCode.toLowerCase());
        }
        else {
            selectedCountry = PickerCountry.fromCode(countryCode);
        }

        // The drawable is found by name, e.g. country "us" looks up "flag_us".
        pickerFlagImage.setImageResource(getFlagResId(this, "flag_" + countryCode));

        // Cached content is read first, so a fresh fetch is skipped if the cache is under 600
        // seconds old. The progress dialog appears only when nothing was cached.
        loadCountryContent();
        fetchCountryContent(false);


        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener(this));

        myAppsActionsView = (LinearLayout) findViewById(R.id.myAppsActionsView);
        bottomSheetBehavior = BottomSheetBehavior.from(myAppsActionsView);
        // A peek height of 0 hides the collapsed sheet completely, so it appears only when
        // expanded.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));



        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        removeFromMyAppsText.setOnClickListener(new RemoveAppClickListener(this));
        addToHomeScreenText.setOnClickListener(new AddToHomescreenClickListener(this));
        reorderAppsText.setOnClickListener(new ReorderClickListener(this));

        sortApps.setOnClickListener(new SortClickListener(this));

        AppActions.refreshAppWidget(this);

        // With no saved apps, the launch opens on the discover page instead of the empty list.
        if(myApps.size()<=0)viewPager.setCurrentItem(liteAppsPageIndex);


        // request location permissions
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,  Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MainPermissionListener(this)).check();


        //automatic rating prompt (after main app session count reaches 3)
        if (prefs.getMainAppSessionCount() == 3) {AppActions.showRatingDialog(this, "#000000", "main-automatic");}

    }

    /**
     * Changes state only when the sheet is not already expanded.
     */
    public final void expandActionsSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);}
    }

    /**
     * Returns true only if the sheet was open and has now been collapsed, which lets onBackPressed
     * use the back press for that alone. It calls myAppsFragment directly, so that reference must
     * already be set.
     */
    public final boolean collapseActionsSheet() {
        boolean actionsSheetCollapsed = false;
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            myAppsFragment.refreshAdapter();
            actionsSheetCollapsed = true;
        }
        return actionsSheetCollapsed;
    }

    /**
     * Stores order 1 before the discover fragment's adapter is reset. The icon swap shows
     * alphabetical as the active mode.
     */
    final void sortAlphabetically(boolean showSnackbar) {
        activeSortImage.setImageResource(R.drawable.sortalphabetically);
        inactiveSortImage.setImageResource(R.drawable.sortbypopularity);
        prefs.setSortOrder(1);

        if (liteAppsFragment == null) {
            // Asks the pager's adapter for the fragment at that position, so the sort works before
            // the page was ever shown.
            liteAppsFragment = (DiscoverFragment) viewPager.getAdapter().instantiateItem(viewPager, liteAppsPageIndex);
        }
        liteAppsFragment.resetAdapter();

        if (showSnackbar) {showMessage("Sorted Apps Alphabetically.", Snackbar.LENGTH_LONG);}
    }

    /**
     * Mirror of sortAlphabetically: it stores order 0 and calls reload on the discover fragment
     * instead of resetAdapter.
     */
    final void sortByPopularity(boolean showSnackbar) {
        activeSortImage.setImageResource(R.drawable.sortbypopularity);
        inactiveSortImage.setImageResource(R.drawable.sortalphabetically);
        prefs.setSortOrder(0);

        if (liteAppsFragment == null) {
            liteAppsFragment = (DiscoverFragment) viewPager.getAdapter().instantiateItem(viewPager, liteAppsPageIndex);
        }
        liteAppsFragment.reload();

        if (showSnackbar) {showMessage("Sorted Apps By Popularity.", Snackbar.LENGTH_LONG);}
    }

    /**
     * Applies the stored order without a Snackbar: 0 means popularity and any other value means
     * alphabetical.
     */
    public final void restoreSortOrder() {
        int sortOrder = prefs.getSortOrder();
        if (sortOrder == 0) {sortByPopularity(false);}
        else {sortAlphabetically(false);}
    }

    // switches between popularity and alphabetical order
    void toggleSortOrder() {
        // For example, a stored 1 leads to sortByPopularity(true), which stores 0, so the next
        // call switches back to alphabetical.
        if (prefs.getSortOrder() == 0) {sortAlphabetically(true);}
        else {sortByPopularity(true);}
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //collapse sheet if user clicks outside of it
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press that begins while the sheet is expanded is checked.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                // The global visible rect is in screen coordinates, which matches the raw event
                // coordinates used below.
                myAppsActionsView.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    collapseActionsSheet();
                }
            }
        }
        // The event is always passed on, so a tap outside both collapses the sheet and reaches the
        // touched view.
        return super.dispatchTouchEvent( event );
    }

    /**
     * Only one message is visible at a time, because any showing Snackbar is dismissed first.
     */
    public final void showMessage(String message, int duration) {
        dismissSnackbar();
        snackbar = Snackbar.make(coordinatorLayout, message, duration);
        snackbar.show();
    }

    public final void dismissSnackbar() {
        if (snackbar != null) {
            if (snackbar.isShown()) {snackbar.dismiss();}
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in this order: an open search is cleared, an expanded sheet is
        // collapsed, unsaved reordering is saved, and only then does the activity go back.
        if (searchResultsView.getVisibility() == View.VISIBLE) {
            //clear search text
            searchBar.setText(null);
            return;
        }
        //hide sheet if it's showing
        if (collapseActionsSheet()) {return;}

        if (myAppsFragment == null) {
            myAppsFragment = (MyAppsFragment) viewPager.getAdapter().instantiateItem(viewPager, myAppsPageIndex);
        }
        if (myAppsFragment.isOrderChanged()) {
            //if user moves an app around
            saveReorderedApps();
            return;
        }
        //go back
        super.onBackPressed();
    }

    /**
     * Clearing the changed flag after saving means the next back press leaves the screen instead
     * of saving again. It uses myAppsFragment directly, so that reference must already be set.
     */
    public final void saveReorderedApps() {
        dismissSnackbar();
        myAppsFragment.saveOrder();
        myAppsFragment.clearOrderChanged();
        //refresh database and widget
        refreshMyApps();
        showMessage("Apps reordered successfully!", Snackbar.LENGTH_LONG);
    }

    public final void refreshMyApps() {
        // Reloads from the database so the fragment and the home screen widget reflect the stored
        // order and contents.
        myApps = new ArrayList<Object>(appRepository.getAllLiteApps());
        if (myAppsFragment == null) {
            myAppsFragment = (MyAppsFragment) viewPager.getAdapter().instantiateItem(viewPager, myAppsPageIndex);
        }
        myAppsFragment.replaceApps(myApps);
        AppActions.refreshAppWidget(this);
    }

    /**
     * Case-insensitive search in two passes: names that start with the term come first, then names
     * that only contain it, each in list order and without repeats. Example: the term "ma" over
     * Gmail, Maps, Email returns Maps, Gmail, Email. An empty term matches every StoreEntry. Items
     * that are not StoreEntry are skipped.
     */
    public final ArrayList<StoreEntry> searchApps(String term) {
        ArrayList<StoreEntry> result = new ArrayList<StoreEntry>();
        // Items come from the discover fragment's current list, not from the database.
        ArrayList<Object> myAppsFilteredList = liteAppsFragment.getApps();

        // adds apps whose name begin with the search term
        for (Object next : myAppsFilteredList) {
            if (next instanceof StoreEntry) {
                if (((StoreEntry) next).name.toLowerCase().startsWith(term.toLowerCase())) {
                    if (!result.contains(next)) {result.add((StoreEntry) next);}
                }
            }
        }
        // adds the rest of the apps whose name contains the search term
        for (Object next : myAppsFilteredList) {
            if (next instanceof StoreEntry) {
                if (((StoreEntry) next).name.toLowerCase().contains(term.toLowerCase())) {
                    if (result.contains(next) == false) {result.add((StoreEntry) next);}
                }
            }
        }
        return result;
    }

    /**
     * Pushes the current myApps to the my-apps page, and storeList, myApps and tagList to the
     * discover page, creating either fragment reference if needed.
     */
    public final void refreshAppLists() {
        if (myAppsFragment == null) {
            myAppsFragment = (MyAppsFragment) viewPager.getAdapter().instantiateItem(viewPager, myAppsPageIndex);
        }
        myAppsFragment.resetApps(myApps);

        if (liteAppsFragment == null) {
            liteAppsFragment = (DiscoverFragment) viewPager.getAdapter().instantiateItem(viewPager, liteAppsPageIndex);
        }
        liteAppsFragment.updateApps(storeList, myApps, tagList);
    }

    //COUNTRY PICKER -------------------------

    private void loadCountries() {
        try {
            // openFileInput throws FileNotFoundException for a missing file instead of returning
            // null, so the fallback path runs in that case.
            InputStream inputStream = openFileInput("countries");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();

                // Lines are joined without separators, which keeps the JSON valid.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                String ret = stringBuilder.toString();

                Gson gson = new Gson();
                CountryList jsonResponse = gson.fromJson(ret, CountryList.class);
                countryList = jsonResponse.countries;
            }
        } catch (Exception e) {
            try {
                InputStream inputStream = getAssets().open("countries");
                if (inputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String receiveString;
                    StringBuilder stringBuilder = new StringBuilder();

                    while ((receiveString = bufferedReader.readLine()) != null) {
                        stringBuilder.append(receiveString);
                    }

                    inputStream.close();
                    String ret = stringBuilder.toString();

                    Gson gson = new Gson();
                    CountryList jsonResponse = gson.fromJson(ret, CountryList.class);
                    countryList = jsonResponse.countries;
                }
            } catch (Exception ex) {}
        }
    }

    /**
     * Adds one picker entry per cached country code. With no list, or an empty one, it adds only
     * "us". Entries are appended without clearing the list first.
     */
    private void setupCountryPicker() {
        if (availableCountries == null) {availableCountries = new ArrayList<>();}
        if (countryList != null && countryList.size()>0) {
            for(Country country : countryList) {
                availableCountries.add(PickerCountry.fromCode(country.code));
            }
        }
        else {
            PickerCountry defaultCountry = PickerCountry.fromCode("us");
            availableCountries.add(defaultCountry);
        }
        countryPicker.setCountriesList(availableCountries);
        countryPicker.setListener(new CountrySelectionListener(this));
    }

    /**
     * Compares codes case-insensitively, so "US" and "us" match.
     */
    private boolean isCountryAvailable(String code) {
        for(PickerCountry availableCountry : availableCountries) {
            if (availableCountry.getCode().toLowerCase().equals(code.toLowerCase())) {return true;}
        }
        return false;
    }

    /**
     * Resolves a drawable by name at runtime; Resources.getIdentifier returns 0 when no drawable
     * has that name.
     */
    public static int getFlagResId(Context context, String drawableName) {
        int flagResId = context.getResources().getIdentifier(drawableName , "drawable", context.getPackageName());
        return flagResId;
    }

    //REGION OF API REQ ---------------------------

    public final void fetchCountries() {
        // Each request carries the current time in seconds and a token built from that same
        // timestamp. Beta builds send nothing.
        int serverTimestamp = AppActions.currentTimeSeconds();

        if (!FeatureFlags.isBetaBuild) {
            apiService.activeCountriesChildApp(1, serverTimestamp, AppActions.buildHashToken(serverTimestamp))
                    .enqueue(new CountriesResponseCallback(this));
        }
    }

    /**
     * Reads content cached per country, e.g. "countryContentus" for "us". A missing file or bad
     * JSON leaves storeList and tagList as they were.
     */
    public final void loadCountryContent() {
        String currentCountry = prefs.getCurrentCountry();
        try {
            InputStream inputStream = openFileInput("countryContent" +currentCountry);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) stringBuilder.append(receiveString);

                inputStream.close();
                String ret = stringBuilder.toString();

                Gson gson = new Gson();
                StoresAndTags jsonResponse = gson.fromJson(ret, StoresAndTags.class);
                storeList = jsonResponse.stores;
                tagList = jsonResponse.tags;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The preference key matches the cache file name and holds the last fetch time in seconds.
     * Example: a last fetch at 1000 and now 1500 gives 500, so nothing is fetched and the gap is
     * logged. At 1600 the gap is 600 and a request is sent.
     */
    public final void fetchCountryContent(final boolean isUserAction) {
        final String currentCountry = prefs.getCurrentCountry();
        int nowInSeconds = AppActions.currentTimeSeconds();
        int storesAndTagsLastFetch = prefs.getInt("countryContent"+currentCountry);
        int nowFetchInterval = nowInSeconds - storesAndTagsLastFetch;

        // fetch only if user explicitly asks or if last fetch was 10 minutes (600 SECONDS) ago
        if (isUserAction || nowFetchInterval >= 600) {

            // Beta builds skip the request.
            if (!FeatureFlags.isBetaBuild) {
                // The blocking dialog appears only when a request is made and there is no cached
                // store list, so that its reply closes it. This depends on loadCountryContent
                // running first, so that saved content shows without waiting on the network.
                if (storeList == null || storeList.size() == 0) {
                    // Not cancelable, so the user waits until other code closes it.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setTitle("Please Wait. . . ");
                    progressDialog.setMessage("Fetching content for "+countryCode.toUpperCase());
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }

                // Tags are requested only in lite mode.
                String hasTags = (FeatureFlags.isLiteMode) ? "yes" : "no";
                // The callback receives the country at request time, so the reply is tied to that
                // country even if the selection changes before it arrives.
                apiService.storesAndTagsChildApp(1, currentCountry, nowInSeconds, AppActions.buildHashToken(nowInSeconds), hasTags)
                        .enqueue(new CountryContentCallback(this, currentCountry));
            }
        }
        else {Log.e("last fetch", "Last fetch "+nowFetchInterval+" secs ago - home");}
    }

}
