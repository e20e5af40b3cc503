/*
 * Hosts a single web app full-screen. onCreate reads the app's name, color, icon, URL and relation
 * id from the launching intent and lets a stored database entry override them. It then colors the
 * status bar, bars and task card, builds the web views and loads the URL. The main web view shows
 * the page, and two more web views serve popups whose back handling follows the bottom sheet
 * state. Connectivity is checked before loading, and when offline the target URL is parked in
 * pageUrl until reloadOrRetry runs. Static helpers take the activity as an argument so this
 * package's listener classes can drive its fields.
 */
package helium.liteapps.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.karumi.dexter.Dexter;
import com.squareup.picasso.Picasso;

import helium.liteapps.FeatureFlags;
import helium.liteapps.color.ColorUtils;
import helium.liteapps.database.LiteAppsDatabaseHelper;
import helium.liteapps.network.ApiClient;
import helium.liteapps.network.ApiService;
import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.ViewHelper;

import travelite.flight.hotels.tours.trips.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends AppCompatActivity {

    static final String TAG = WebViewActivity.class.getSimpleName();

    /**
     * Hex color string; after onCreate it always parses with Color.parseColor, because a value
     * that fails there is replaced with "#000000".
     */
    String colorCode;
    String appName;
    String iconUrl;
    TextView retryButton;
    ProgressBar progressBar;
    ProgressBar popProgressBar;
    LinearLayout bottomBar;
    WebView webView;
    WebView popupWebView;
    WebView popupWebViewActual;
    FrameLayout progressBarHolder;
    FrameLayout popProgressBarHolder;
    LinearLayout webViewParentLayout;
    LinearLayout webViewHolder;
    LinearLayout noInternetLayout;
    LinearLayout newWindowBottomSheet;
    LinearLayout popContainer;
    TextView popViewCloseButton;
    /**
     * Start URL of the web app: the intent value, replaced by the stored entry's URL when one
     * exists.
     */
    String url;
    /**
     * Kept as the intent's string and parsed to int for each database lookup and API call.
     */
    String relationId;
    String countryCode;
    /**
     * URL to load once connectivity returns; written by showNoInternet and read by reloadOrRetry.
     */
    String pageUrl;

    /**
     * Request code matched in onRequestPermissionsResult; results arriving with other codes are
     * ignored.
     */
    private int permissionRequestCode = 23;
    /**
     * Pre-Lollipop upload result used when the camera returns no intent.
     */
    private Uri cameraImageUri = null;

    LinearLayout appTestToolbar;
    ImageView refreshButton;
    ImageView homeButton;
    ImageView settingsButton;
    TextView approveButton;
    NavigationView settingsView;
    DrawerLayout drawerLayout;

    String webkitVersion;
    String browserVersion;

    ApiService apiService;

    /**
     * Pending single-file chooser callback on KitKat and older, answered and cleared under request
     * code 2.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Pending file chooser callback from Lollipop on, answered and cleared under request code 1.
     */
    ValueCallback<Uri[]> filePathCallback;

    /**
     * Camera output path string, parsed into the result URI when the chooser returns without an
     * intent.
     */
    String imagePath;

    /**
     * Helper used for the "save to my apps" menu check; onCreate opens a second helper for the
     * first lookup.
     */
    LiteAppsDatabaseHelper liteAppStore;

    Context activityContext;

    ViewHelper viewHelper;

    CoordinatorLayout rootLayout;

    Snackbar snackbar;

    /**
     * Set once the task card icon has been read from the private file, so the network download is
     * skipped.
     */
    boolean iconCached = false;

    /**
     * Reset to false each time setupPopupWebView builds a fresh popup view.
     */
    boolean popupReady = false;

    /**
     * Created on the first connectLocationClient call and disconnected in onDestroy.
     */
    GoogleApiClient googleApiClient;
    LocationManager locationManager;

    BottomSheetBehavior bottomSheetBehavior;

    /**
     * Offline, this only records a URL to retry. Online with the no-internet screen showing, it
     * swaps the layouts back and loads pageUrl. Online with the page showing, it reloads the
     * current page.
     */
    static void reloadOrRetry(WebViewActivity activity) {
        if (isNetworkAvailable(activity)) {
            // A hidden parent layout means showNoInternet ran, so pageUrl needs a fresh load
            // rather than a reload of whatever the view last had.
            if (activity.webViewParentLayout.getVisibility() != View.VISIBLE) {
                activity.webViewParentLayout.setVisibility(View.VISIBLE);
                activity.noInternetLayout.setVisibility(View.GONE);
                activity.webView.loadUrl(activity.pageUrl);
            } else {
                activity.webView.reload();
            }
        } else {
            // A view that never loaded has no URL; the stored page URL is kept then.
            activity.showNoInternet(activity.webView.getUrl() != null ? activity.webView.getUrl() : activity.pageUrl);
        }
    }

    /**
     * Asks the user before answering a page's geolocation request; the origin is shown in the
     * message and handed back to the web view's callback.
     */
    static void allowGeolocation(final WebViewActivity activity, final String origin, final GeolocationPermissions.Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Location access").setMessage(origin + " wants to use your location.");
        builder.setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The last argument false means the grant is not retained, so the next request
                // from this origin prompts again. After allowing, the runtime location permissions
                // are requested through Dexter with LocationPermissionListener.
                callback.invoke(origin, true, false);
                Dexter.withActivity(activity)
                        .withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                        .withListener(new LocationPermissionListener(activity)).check();
            }
        }).setNegativeButton("DENY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // A denial is not retained either, so the page can ask again later.
                callback.invoke(origin, false, false);
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Drops the current main web view and puts a new one in the holder. No client or setting
     * carries over, so setupMainWebView then reapplies all of them and loads url again, or shows
     * the offline screen.
     */
    static void recreateMainWebView(WebViewActivity activity) {
        activity.webViewHolder.removeAllViews();
        activity.webView = new WebView(activity);
        activity.webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.webViewHolder.addView(activity.webView);
        activity.setupMainWebView();
    }

    /**
     * Builds and connects the location client only on the first call; while googleApiClient is
     * set, later calls do nothing, so the settings check also runs once.
     */
    static void connectLocationClient(WebViewActivity activity) {
        if (activity.googleApiClient == null) {
            activity.googleApiClient = new GoogleApiClient.Builder(activity)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new LocationConnectionCallbacks(activity))
                    .addOnConnectionFailedListener(new LocationConnectionFailedListener(activity))
                    .build();
            activity.googleApiClient.connect();

            LocationRequest request = LocationRequest.create();
            // High accuracy, with updates every 10 s and never faster than every 5 s; in this
            // method the request is used only for the settings check below.
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(10000L);
            request.setFastestInterval(5000L);

            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(request);
            // Always-show makes the resolution dialog appear without the option to suppress future
            // prompts; the outcome goes to LocationSettingsResultCallback.
            settingsBuilder.setAlwaysShow(true);

            LocationServices.SettingsApi.checkLocationSettings(activity.googleApiClient, settingsBuilder.build())
                    .setResultCallback(new LocationSettingsResultCallback(activity));
        }
    }

    /**
     * Creates an empty file in the shared Pictures directory named img_, then a yyyyMMdd_HHmmss
     * timestamp, an underscore, random digits from createTempFile and .jpg. Throws IOException if
     * the file can't be created there.
     */
    static File createImageFile() throws IOException {
        return File.createTempFile(
                "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_",
                ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        activityContext = this;
        // Root view that showSnackbar anchors its messages to.
        rootLayout = (CoordinatorLayout) findViewById(R.id.layout);

        webkitVersion = getResources().getString(R.string.webkit_version);
        browserVersion = getResources().getString(R.string.chrome_version);
        browserVersion = getResources().getString(R.string.firefox_version);

        webView = (WebView) findViewById(R.id.webView);
        bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        popContainer = (LinearLayout) findViewById(R.id.webviewPopContainer);

        settingsView = (NavigationView) findViewById(R.id.settingsView);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        viewHelper = new ViewHelper();

        appTestToolbar = (LinearLayout) findViewById(R.id.appTestToolbar);
        approveButton = (TextView) findViewById(R.id.approveButton);
        homeButton = (ImageView) findViewById(R.id.homeButton);
        refreshButton = (ImageView) findViewById(R.id.refreshButton);
        settingsButton = (ImageView) findViewById(R.id.settingsButton);
        webViewHolder = (LinearLayout) findViewById(R.id.webViewHolder);

        liteAppStore = new LiteAppsDatabaseHelper(this);
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        approveButton.setOnClickListener(new ApproveClickListener(this));

        Intent i = getIntent();
        colorCode = i.getStringExtra("colorCode");
        appName = i.getStringExtra("name");
        iconUrl = i.getStringExtra("iconUrl");
        url = i.getStringExtra("url");
        relationId = i.getStringExtra("relationId");
        countryCode = i.getStringExtra("countryCode");


        // A missing extra defaults to true, so any launch without it is logged as a homescreen
        // launch.
        boolean launchedFromHomescreen = i.getBooleanExtra("launchedFromHomeScreen", true);

        if (launchedFromHomescreen) {
            //Log Homescreen launches

            Answers.getInstance()
                    .logCustom(new CustomEvent("App opened").putCustomAttribute("app", appName).putCustomAttribute("from","homescreen"));
        }

        // Values saved in the local database win over the intent extras. A null or non-numeric
        // relation id, or a failed lookup, leaves the intent values in place.
        LiteAppsDatabaseHelper db = new LiteAppsDatabaseHelper(this);

        try
        {
            StoreEntry savedApp = db.getLiteAppByRelationId(Integer.parseInt(this.relationId));

            if (savedApp != null)
            {
                colorCode = savedApp.colorCode;
                appName = savedApp.name;
                iconUrl = savedApp.icon;
                url = savedApp.url;
                countryCode = savedApp.countryCode;
            }
        }
        catch(Exception ex)
        {

        }

        // A missing or empty color, or any value containing ffffff in either case, falls back to
        // the primary theme color. Masking with 0x00ffffff drops the alpha byte so only RGB digits
        // are printed; for example, 0xFF3F51B5 becomes "#3f51b5".
        if (colorCode == null || colorCode.length() <= 0
                || colorCode.toLowerCase().contains("ffffff")) {
            colorCode = "#" + Integer.toHexString(
                    ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                    ) & 0x00ffffff
            );
        }

        //Status bar color: the app color darkened, or black darkened if the app color is invalid
        int colorToSetStatusBar = ColorUtils.darkenColor(Color.parseColor("#000000"));

        // If colorCode fails to parse, the status bar keeps the darkened black set above.
        try {
            colorToSetStatusBar = ColorUtils.darkenColor(Color.parseColor(colorCode));

        } catch (Exception e) {

            Answers.getInstance()
                    .logCustom(new CustomEvent("invalid-color")
                            .putCustomAttribute("color", colorCode)
                            .putCustomAttribute("store", appName)
                            .putCustomAttribute("relationid", relationId)
                    );

            // Replacing the bad value here keeps every later Color.parseColor(colorCode) in this
            // method from throwing.
            colorCode = "#000000";

            Crashlytics.logException(e);
        }

        // A lighter shade of the app color, used as the progress tint on Marshmallow and later.
        int primaryColorLighterToSetProgressBar = ColorUtils.lightenColor(Color.parseColor(colorCode));

        // setStatusBarColor only shows when translucent status is off and the window draws system
        // bar backgrounds, hence the two flag changes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorToSetStatusBar);
        }

        // Shared API client, used by the test-status request below and by the approval dialog.
        apiService = ApiClient.getClient().create(ApiService.class);

        webViewParentLayout = (LinearLayout) findViewById(R.id.webViewParentLayout);
        noInternetLayout = (LinearLayout) findViewById(R.id.webViewNoInternetLayout);
        retryButton = (TextView) findViewById(R.id.retryButton);
        RetryClickListener listener = new RetryClickListener(this);
        retryButton.setOnClickListener(listener);

        refreshButton.setOnClickListener(new RefreshClickListener(this));
        homeButton.setOnClickListener(new HomeClickListener(this));
        settingsButton.setOnClickListener(new SettingsClickListener(this));

        //Ready Progress Bar
        progressBarHolder = (FrameLayout) findViewById(R.id.progressBarHolder);
        // Both progress bars start visible at 24 of 100 on a white background; the tint set below
        // recolors the filled part on Marshmallow and later.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.setBackgroundColor(Color.WHITE);
        progressBar.setProgress(24);

        popProgressBarHolder = (FrameLayout) findViewById(R.id.progressBarHolderPop);
        popProgressBar = (ProgressBar) findViewById(R.id.progressBarPop);
        popProgressBar.setVisibility(View.VISIBLE);
        popProgressBar.setMax(100);
        popProgressBar.setBackgroundColor(Color.WHITE);
        popProgressBar.setProgress(24);

        retryButton.setBackgroundColor(Color.parseColor(colorCode));
        bottomBar.setBackgroundColor(Color.parseColor(colorCode));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar.setProgressTintList(ColorStateList.valueOf(primaryColorLighterToSetProgressBar));
            popProgressBar.setProgressTintList(ColorStateList.valueOf(primaryColorLighterToSetProgressBar));
        }


        appTestToolbar.setBackgroundColor(Color.parseColor(colorCode));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The task card first gets the launcher icon and app color, so it is themed even when
            // no custom icon is found below.
            setTaskDescription(new ActivityManager.TaskDescription(
                    "" + AppActions.stripHtml(appName),
                    BitmapFactory.decodeResource(
                            getResources(),
                            R.mipmap.ic_launcher),
                    Color.parseColor(colorCode)
            ));
        }

        // The custom icon is read from the private file store-<relationId>. If that throws, for
        // example because the file is missing, the catch downloads iconUrl instead.
        try {
            if (!iconCached) {
                FileInputStream fis = openFileInput("store-" + relationId);
                Bitmap bmp = BitmapFactory.decodeStream(fis);
                fis.close();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setTaskDescription(new ActivityManager.TaskDescription(
                            "" + AppActions.stripHtml(appName),
                            bmp,
                            Color.parseColor(colorCode)
                    ));
                }
                iconCached = true;
            }
        }
        catch (Exception ex)
        {
            // Picasso loads the icon asynchronously and hands the bitmap to
            // TaskDescriptionIconCallback.
            if (!iconCached) {
                Picasso.with(this)
                        .load(this.iconUrl)
                        .into(new TaskDescriptionIconCallback(this));
            }
        }

        // This must run before the cookie setup below, which passes popupWebView to
        // setAcceptThirdPartyCookies.
        setupPopupWebView();

        popupWebViewActual = (WebView) findViewById(R.id.webviewPopActual);

        popupWebViewActual.setVerticalScrollBarEnabled(false);
        popupWebViewActual.setHorizontalScrollBarEnabled(false);
        // Both clients get true, like popupWebView's chrome client, while the main view's clients
        // get false.
        popupWebViewActual.setWebViewClient(new ActivityWebViewClient(this, true));
        popupWebViewActual.setWebChromeClient(new ActivityChromeClient(this, true));
        // Unlike the other two views, this user agent keeps the wv and Version/4.0 tokens by which
        // an embedded Android web view identifies itself.
        popupWebViewActual.getSettings().setUserAgentString(
                "Mozilla/5.0 (Linux; Android  " + Build.VERSION.RELEASE + "; "
                        + WebViewActivity.getDeviceName()
                        + "; wv) AppleWebKit/" + webkitVersion + " (KHTML, like Gecko) Version/4.0 Chrome/"
                        + browserVersion + " Mobile Safari/" + webkitVersion
        );

        popupWebViewActual.getSettings().setJavaScriptEnabled(true);
        popupWebViewActual.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        popupWebViewActual.getSettings().setDomStorageEnabled(true);
        popupWebViewActual.getSettings().setAppCachePath(getApplication().getCacheDir().toString());

        popupWebViewActual.getSettings().setLoadsImagesAutomatically(true);
        popupWebViewActual.getSettings().setAppCacheEnabled(true);
        popupWebViewActual.getSettings().setAllowFileAccess(true);
        popupWebViewActual.getSettings().setLoadWithOverviewMode(true);


        popupWebViewActual.getSettings().setGeolocationEnabled(true);
        // The geolocation database path is set only below Nougat, where that setting still takes
        // effect.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWebViewActual.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
        }

        // Before Lollipop, the CookieSyncManager singleton has to exist before CookieManager is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are a per-view setting, so each of the three web views is enabled on
        // its own.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(popupWebView, true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(popupWebViewActual, true);
        }

        //Bottom Drawer-----------------------------------------------------------------------------------------

        newWindowBottomSheet = (LinearLayout) findViewById(R.id.newWindowBottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(newWindowBottomSheet);
        // The sheet starts collapsed with a 100 px peek; PopupSheetCallback receives its state
        // changes.
        bottomSheetBehavior.setPeekHeight(100);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheetBehavior.setBottomSheetCallback(new PopupSheetCallback(this));

        popViewCloseButton = (TextView) findViewById(R.id.popViewCloseButton);
        popViewCloseButton.setOnClickListener(new PopupCloseClickListener(this));

        // Loads the start URL, so it runs after the views, colors and listeners are in place.
        setupMainWebView();

        // In lite mode this app's test status is requested with a seconds timestamp and its hash.
        // A non-numeric relation id or any other exception skips the request silently.
        if (FeatureFlags.isLiteMode) {
            try {
                int token = AppActions.currentTimeSeconds();

                apiService.appTestStatus(
                        Integer.parseInt(relationId),
                        token,
                        AppActions.buildHashToken(token)
                ).enqueue(new AppTestStatusCallback(this));
            } catch (Exception ex) {

            }
        }


        Menu m = settingsView.getMenu();

        MenuItem appSpecificItem = m.findItem(R.id.appSpecificMenu);

        // The app-specific menu entry is titled with the app name stripped of HTML.
        appSpecificItem.setTitle(AppActions.stripHtml(appName));

        MenuItem addToHomescreen = m.findItem(R.id.addToHomeScreen);

        addToHomescreen.setOnMenuItemClickListener(new HomescreenMenuItemListener(this));

        MenuItem saveToMyApps = m.findItem(R.id.addToMyApps);

        // "Save to my apps" is hidden when this relation id is already stored; otherwise it gets a
        // click listener.
        StoreEntry liteApp = liteAppStore.getLiteAppByRelationId(Integer.parseInt(this.relationId));

        if (liteApp != null)
        {
            saveToMyApps.setVisible(false);
        }
        else
        {
            saveToMyApps.setOnMenuItemClickListener(new NoopMenuItemListener(this));
        }

        MenuItem rate = m.findItem(R.id.rateContainerApp);

        rate.setOnMenuItemClickListener(new RateMenuItemListener(this));
    }

    /**
     * Configures whatever view is in webView, then loads url when online, or shows the offline
     * screen with url as the retry target. It is called from onCreate and again after
     * recreateMainWebView swaps the view.
     */
    final void setupMainWebView() {

        webView.setOnTouchListener(new PassThroughTouchListener(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new ActivityWebViewClient(this, false));

        // Without the wv token, pages see a plain mobile Chrome-style agent built from the bundled
        // version strings and getDeviceName.
        webView.getSettings().setUserAgentString(
                "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + WebViewActivity.getDeviceName()
                        + ") AppleWebKit/" + webkitVersion + " (KHTML, like Gecko) Chrome/"
                        + browserVersion + " Mobile Safari/" + webkitVersion
        );

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.getSettings().setAppCachePath(getApplication().getCacheDir().toString());

        webView.getSettings().setLoadsImagesAutomatically(true);
        // With multiple-window support and script-opened windows allowed, window.open calls reach
        // the chrome client's onCreateWindow instead of loading in this view.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);


        webView.getSettings().setGeolocationEnabled(true);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
        }


        webView.setWebChromeClient(new ActivityChromeClient(this, false));
        webView.requestFocus();

        webView.setDownloadListener(new ActivityDownloadListener(this));

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (isNetworkAvailable(this)) {
            Map<String, String> extraHeaders = new HashMap<>();
            // The Referer header sent with the first load is the start URL itself.
            extraHeaders.put("Referer", this.url);

            webView.loadUrl(this.url, extraHeaders);
        } else {
            // Offline, the start URL becomes pageUrl, so a later retry loads it from scratch.
            showNoInternet(this.url);
        }
    }

    /**
     * Replaces popupWebView with a freshly configured view and resets popupReady. The old view is
     * loaded with about:blank to end its page and removed from popContainer. The new view is not
     * added to any container by this method.
     */
    final void setupPopupWebView() {

        popupReady = false;
        //Clear out the previous pop webview and create a new one ---------------------------------------------------------------------------------
        if (popupWebView != null) {
            popupWebView.loadUrl("about:blank");

            popContainer.removeView(popupWebView);
        }

        // A new instance means no history, cookies-per-view setting or client from the previous
        // popup carries over.
        popupWebView = new WebView(this);

        popupWebView.setVerticalScrollBarEnabled(false);
        popupWebView.setHorizontalScrollBarEnabled(false);
        popupWebView.setWebViewClient(new GoogleRedirectWebViewClient(this));
        popupWebView.setWebChromeClient(new ActivityChromeClient(this, true));
        popupWebView.getSettings().setUserAgentString(
                "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + WebViewActivity.getDeviceName()
                        + ") AppleWebKit/" + webkitVersion + " (KHTML, like Gecko) Chrome/"
                        + browserVersion + " Mobile Safari/" + webkitVersion
        );

        popupWebView.getSettings().setJavaScriptEnabled(true);
        popupWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        popupWebView.getSettings().setDomStorageEnabled(true);
        popupWebView.getSettings().setAppCachePath(getApplication().getCacheDir().toString());

        popupWebView.getSettings().setLoadsImagesAutomatically(true);
        popupWebView.getSettings().setAppCacheEnabled(true);
        popupWebView.getSettings().setAllowFileAccess(true);
        popupWebView.getSettings().setLoadWithOverviewMode(true);

        popupWebView.getSettings().setGeolocationEnabled(true);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWebView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
        }
    }

    /**
     * Hands file chooser results back to the page. From Lollipop on, request code 1 answers
     * filePathCallback with one URI: the camera imagePath when no intent came back, otherwise the
     * intent's data string. A cancelled pick sends null. The callback is answered once, with null
     * meaning cancel, and then cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 1 && null != this.filePathCallback) {
                Uri[] result = null;

                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) { // loaded through camera
                        if (this.imagePath != null) {
                            result = new Uri[]{Uri.parse(this.imagePath)};
                        }
                    } else { // loaded through file
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            result = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }

                this.filePathCallback.onReceiveValue(result);
                this.filePathCallback = null;
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (requestCode == 2 && null != this.uploadCallback) {
                if (requestCode == 2) {
                    if (null == this.uploadCallback) {
                        return;
                    }
                    Uri result = null;
                    try {
                        if (resultCode != RESULT_OK) {
                            result = null;
                        } else {
                            // retrieve from the private variable if the intent is null
                            result = intent == null ? cameraImageUri : intent.getData();
                        }
                    } catch (Exception e) {
                        // If reading the result throws, the error is shown in a toast and the
                        // callback still receives null.
                        Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
                    }
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }

            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result decides which toast appears.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted Now you can download the file", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Back first closes the end drawer. With the bottom sheet open, it steps back in whichever
     * popup view is visible, checking popupWebViewActual first, or collapses and hides the sheet
     * when that view has no history. Otherwise it goes back in the main page history. With no
     * history left, Lollipop and later move the task to the background instead of finishing, so
     * the page stays loaded.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        }
        else if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            if (popupWebViewActual != null && popupWebViewActual.getVisibility() == View.VISIBLE) {
                if (popupWebViewActual.canGoBack()) {
                    popupWebViewActual.goBack();
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    newWindowBottomSheet.setVisibility(View.GONE);
                }
            } else if (popupWebView != null && popupWebView.getVisibility() == View.VISIBLE) {
                if (popupWebView.canGoBack()) {
                    popupWebView.goBack();
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    newWindowBottomSheet.setVisibility(View.GONE);
                }
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                newWindowBottomSheet.setVisibility(View.GONE);
            }
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every web view in the process, popups included,
        // until onResume calls resumeTimers.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        // The client exists only if connectLocationClient ran, so it is disconnected only then.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Check if there is any connectivity
     */
    public static boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and reports connected; no network info counts as
        // offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Show no internet layout
     *
     * @param urlToLoad {String}
     */
    public final void showNoInternet(String urlToLoad) {
        webViewParentLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
        // Stored so reloadOrRetry can load this URL when the user retries.
        pageUrl = urlToLoad;
    }

    /**
     * Uses the model alone when it already starts with the manufacturer, compared
     * case-sensitively; otherwise it prefixes the capitalized manufacturer. For example,
     * manufacturer "abc" with model "x 9" gives "Abc x 9", while model "abc x 9" gives "Abc X 9".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter at the start and after each whitespace. Non-letters in between
     * keep the flag set, so "1st gen" becomes "1St Gen". Null or empty input is returned
     * unchanged.
     */
    private static String capitalizeWords(String s) {
        if (!TextUtils.isEmpty(s)) {
            char[] arr = s.toCharArray();
            boolean capitalizeNext = true;
            String phrase = "";
            for (char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase += Character.toUpperCase(c);
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase += c;
            }
            return phrase;
        }
        return s;
    }

    public final void showSnackbar(String message) {
        // Any visible snackbar is dismissed first, so only one message shows at a time.
        dismissSnackbar();
        snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public final void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }
}
