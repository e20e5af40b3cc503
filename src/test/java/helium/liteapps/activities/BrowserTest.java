/*
 * Robolectric tests drive WebViewActivity, the in-app browser, through intents built by
 * browserIntent and opened with open. They inspect it through Robolectric shadows: the URL and
 * Referer it loads, the bar colour, the offline screen, the settings drawer, pop-up windows, link
 * routing, the file chooser, downloads, location prompts and the user agent. Network state,
 * permissions and rows in the "liteapps" table are set before the activity starts, because the
 * activity reads them while it is created. Time moves only when a test idles the main looper, so
 * most checks follow an idleFor or settle call.
 */
package helium.liteapps.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import helium.liteapps.Backend;
import helium.liteapps.database.LiteAppsDatabaseHelper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import travelite.flight.hotels.tours.trips.R;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Start page that every browserIntent carries; a test that expects it loaded also shows that
     * no saved row replaced the extras.
     */
    static final String START = "https://skyfares.example/start";
    /**
     * Application under test, used for system services, permission grants and captured broadcasts.
     */
    private Application app;

    @Before
    public void backend() {
        // Touches the shared test server before each test; browserIntent builds icon addresses
        // from its url().
        Backend.server();
        app = RuntimeEnvironment.getApplication();
        // Dexter is static: drop a request an earlier test left open (MainActivity asks on start)
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    /**
     * Builds the extras WebViewActivity reads on start. The name carries <b> markup, which the
     * settings test expects to appear as plain "SkyFares" in the menu title and the shortcut name.
     * The icon address is the test server's icons/<relationId>.png, and the country is always
     * "us".
     */
    static Intent browserIntent(String relationId, String color) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("name", "Sky<b>Fares</b>").putExtra("url", START)
                .putExtra("iconUrl", Backend.server().url() + "icons/" + relationId + ".png")
                .putExtra("relationId", relationId).putExtra("colorCode", color).putExtra("countryCode", "us");
    }

    static WebViewActivity open(Intent intent) {
        // setup() runs create, start, post-create and resume, and makes the activity visible. The
        // returned activity has therefore already chosen between loading the page and showing the
        // offline screen.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebViewActivity browser() {
        return open(browserIntent("7", "#C62828"));
    }

    private static void idleFor(long ms) {
        // Advances the paused main looper's clock by ms and runs the tasks due in that span;
        // idleFor(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void setOnline(boolean online) {
        // Offline means no active network at all (null), not a disconnected one, while online
        // installs a connected Wi-Fi network. The activity checks this when it loads, retries or
        // follows a link, so call this before the action under test.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    // draws a frame, as the drawer's slide needs
    private static void settle(Activity a) {
        // The second of idle time runs the drawer's pending work before a frame is drawn, and the
        // zero-length idle afterwards runs anything the draw posted.
        idleFor(1000);
        a.getWindow().getDecorView().draw(new Canvas());
        idleFor(0);
    }

    private static int barColor(WebViewActivity a) {
        // Assumes the bottom bar's background is a ColorDrawable; any other drawable throws
        // ClassCastException. The colour includes alpha, so "#2E7D32" reads back as 0xFF2E7D32.
        return ((ColorDrawable) a.bottomBar.getBackground()).getColor();
    }

    private static void saveApp(int relationId, String name, String color, String url) {
        ContentValues values = new ContentValues();
        values.put("relationId", relationId);
        values.put("colorCode", color);
        values.put("name", name);
        values.put("url", url);
        values.put("country", "in");
        // Inserts the row straight into the "liteapps" table with the country fixed at "in". A row
        // whose relationId matches the intent's wins over the intent's name, colour and url, as
        // the colour test shows.
        new LiteAppsDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("liteapps", null, values);
    }

    @Test
    public void discoverRowOpensBrowserLoadingRedirectUrlWithRefererAndTintedBars() {
        // Waits for the four discover apps from the test server and for position 1 to be bound
        // before clicking it, so the clicked app is the second row.
        MainActivity main = MainScreenTest.launch();
        Backend.waitFor(() -> main.liteAppsFragment != null && main.liteAppsFragment.getApps().size() == 4);
        RecyclerView apps = main.findViewById(R.id.appsView);
        Backend.waitFor(() -> apps.findViewHolderForAdapterPosition(1) != null);
        apps.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The row's intent carries a backend redirect address rather than the app's own site, plus
        // the same extras browserIntent builds. Opening that intent then checks the whole path
        // from list to page.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Harbor Hotels", started.getStringExtra("name"));
        assertEquals("https://backend.example/redirect/502", started.getStringExtra("url"));
        assertEquals(Backend.server().url() + "icons/102.png", started.getStringExtra("iconUrl"));
        assertEquals("102", started.getStringExtra("relationId"));
        assertEquals("#2E7D32", started.getStringExtra("colorCode"));
        assertEquals("us", started.getStringExtra("countryCode"));

        WebViewActivity browser = open(started);
        String page = "https://backend.example/redirect/502";
        assertEquals(page, shadowOf(browser.webView).getLastLoadedUrl());
        // The page is loaded with its own address as the Referer, and the bar takes the row's
        // colour at full alpha.
        assertEquals(page, shadowOf(browser.webView).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals(0xFF2E7D32, barColor(browser));
    }

    @Test
    public void whiteOrUnparsableColourFallsBackAndSavedRowWinsOverExtras() {
        // White is replaced by the default blue 0xFF1565C0, while a string that is not a colour
        // ends up opaque black, so these are two separate fallbacks.
        assertEquals(0xFF1565C0, barColor(open(browserIntent("7", "#FFFFFF"))));
        assertEquals(0xFF000000, barColor(open(browserIntent("7", "teal-ish"))));

        // With a saved row for relationId 7, the saved colour, url and name override the extras
        // "#C62828", START and "Sky<b>Fares</b>".
        saveApp(7, "Saved Trips", "#6A1B9A", "https://saved.example/");
        WebViewActivity saved = browser();
        assertEquals(0xFF6A1B9A, barColor(saved));
        assertEquals("https://saved.example/", shadowOf(saved.webView).getLastLoadedUrl());
        assertEquals("Saved Trips", saved.settingsView.getMenu().findItem(R.id.appSpecificMenu).getTitle().toString());
    }

    @Test
    public void offlineScreenRetryRefreshAndHome() {
        // Going offline before the activity exists makes its first load show the no-internet
        // layout instead of loading anything.
        setOnline(false);
        WebViewActivity a = browser();
        assertEquals(View.VISIBLE, a.findViewById(R.id.webViewNoInternetLayout).getVisibility());
        assertNull(shadowOf(a.webView).getLastLoadedUrl());

        // Retry and refresh while still offline leave the offline screen in place; only a retry
        // after coming back online hides it and loads START.
        a.findViewById(R.id.retryButton).performClick();
        a.findViewById(R.id.refreshButton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.webViewNoInternetLayout).getVisibility());
        setOnline(true);
        a.findViewById(R.id.retryButton).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.webViewNoInternetLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.webViewParentLayout).getVisibility());
        assertEquals(START, shadowOf(a.webView).getLastLoadedUrl());

        a.findViewById(R.id.refreshButton).performClick();
        // Exactly one reload is counted, so the refresh pressed while offline never reached the
        // WebView.
        assertEquals(1, shadowOf(a.webView).getReloadInvocations());

        // Home builds a new WebView instead of navigating the old one. Afterwards the holder holds
        // only the new view, which loads START with START as the Referer.
        WebView old = a.webView;
        a.findViewById(R.id.homeButton).performClick();
        LinearLayout holder = a.findViewById(R.id.webViewHolder);
        assertNotSame(old, a.webView);
        assertTrue(holder.getChildCount() == 1 && holder.getChildAt(0) == a.webView);
        assertEquals(START, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(START, shadowOf(a.webView).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void settingsDrawerShowsAppMenuAddsShortcutRatesAndClosesOnBack() {
        // No row is saved for relationId 101, so "add to My Apps" is still offered. The row saved
        // for 102 at the end shows that the entry is hidden once the app is saved.
        WebViewActivity a = open(browserIntent("101", "#C62828"));
        a.findViewById(R.id.settingsButton).performClick();
        settle(a);
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.END));
        Menu menu = a.settingsView.getMenu();
        assertEquals("SkyFares", menu.findItem(R.id.appSpecificMenu).getTitle().toString());
        assertTrue(menu.findItem(R.id.addToMyApps).isVisible());

        // The shortcut is broadcast only after asynchronous work, so each poll idles 300 ms until
        // a broadcast appears. The icon is cached in the file "store-101" by then.
        menu.performIdentifierAction(R.id.addToHomeScreen, 0);
        Backend.waitFor(() -> {
            idleFor(300);
            return !shadowOf(app).getBroadcastIntents().isEmpty();
        });
        Intent install = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals("SkyFares", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals("101", ((Intent) install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getStringExtra("relationId"));
        assertTrue(a.getFileStreamPath("store-101").length() > 0);

        menu.performIdentifierAction(R.id.rateContainerApp, 0);
        // The rating dialog's button takes the bar colour, here red 0xFFC62828.
        TextView rateNow = ShadowDialog.getLatestDialog().findViewById(R.id.rateNowButton);
        assertTrue(rateNow.isShown() && rateNow.getCurrentTextColor() == 0xFFC62828);

        // Back first closes the open drawer rather than leaving the activity.
        a.onBackPressed();
        settle(a);
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.END));

        saveApp(102, "Harbor", "#2E7D32", "https://harbor.example/");
        assertFalse(open(browserIntent("102", "#2E7D32")).settingsView.getMenu().findItem(R.id.addToMyApps).isVisible());
    }

    @Test
    public void windowOpenShowsPopupSheetClosedByButtonAndBack() {
        WebViewActivity a = browser();
        WebChromeClient chrome = shadowOf(a.webView).getWebChromeClient();
        // Runs twice so that a second pop-up opens after each way of closing: the close button on
        // the first pass and back on the second.
        for (int i = 0; i < 2; i++) {
            AtomicReference<WebView> delivered = new AtomicReference<>();
            // onCreateWindow must fill the transport carried in msg and send the message. The
            // handler captures the delivered WebView so it can be compared with popupWebView.
            Message msg = new Handler(Looper.getMainLooper(), m -> {
                delivered.set(((WebView.WebViewTransport) m.obj).getWebView());
                return true;
            }).obtainMessage(0, a.webView.new WebViewTransport());
            // Returning true tells the WebView that the request for a new window was handled.
            assertTrue(chrome.onCreateWindow(a.webView, false, true, msg));
            idleFor(0);
            assertEquals(View.VISIBLE, a.newWindowBottomSheet.getVisibility());
            assertEquals(a.popupWebView, delivered.get());
            assertEquals(a.popContainer, a.popupWebView.getParent());
            if (i == 0) {
                a.findViewById(R.id.popViewCloseButton).performClick();
            } else {
                a.onBackPressed();
            }
            // The checks follow a second of idle time, because the sheet reaches GONE and the
            // collapsed state only after queued work runs.
            idleFor(1000);
            assertEquals(View.GONE, a.newWindowBottomSheet.getVisibility());
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, a.bottomSheetBehavior.getState());
        }
    }

    @Test
    public void linksGoToDialerMailChooserStoresKeptOutWebLoaded() {
        WebViewActivity a = browser();
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // A tel: link opens the dialer with the same number.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "tel:+15551234"));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15551234", dial.getDataString());
        // A mailto: link is wrapped in a chooser, and the address sits in the chooser's
        // EXTRA_INTENT.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "mailto:help@skyfares.example"));
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:help@skyfares.example", mail.getDataString());
        // A market: link is claimed but starts nothing, and an ordinary https link stays in the
        // WebView. The final null proves both, because the mail intent had already emptied the
        // queue.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "market://details?id=x"));
        assertFalse(client.shouldOverrideUrlLoading(a.webView, "https://skyfares.example/deals"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void fileInputOpensImageChooserAndResultReachesPage() {
        WebViewActivity a = browser();
        WebChromeClient chrome = shadowOf(a.webView).getWebChromeClient();
        AtomicReference<Uri[]> got = new AtomicReference<>();
        // The callback stores whatever the page would receive, so the test can see both a chosen
        // Uri and a null.
        ValueCallback<Uri[]> callback = got::set;
        assertTrue(chrome.onShowFileChooser(a.webView, callback, null));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // RESULT_OK with data delivers a one-element array holding that Uri.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(Uri.parse("content://media/1"), got.get()[0]);

        // The holder is pre-filled with an empty array, so the later null proves that a cancelled
        // chooser still calls back, passing null.
        got.set(new Uri[0]);
        chrome.onShowFileChooser(a.webView, callback, null);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(got.get());
    }

    @Test
    public void downloadAfterStoragePermissionQueuedWithCookiesAndAgentDeniedShowsSnackbar() {
        WebViewActivity a = browser();
        // The cookie is set for the file's own URL, so the request must copy it from the
        // CookieManager.
        CookieManager.getInstance().setCookie("https://skyfares.example/ticket.pdf", "session=abc");
        String[] storage = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        // With storage already granted, the download is queued at once without a permission
        // screen.
        shadowOf(app).grantPermissions(storage);
        shadowOf(a.webView).getDownloadListener().onDownloadStart("https://skyfares.example/ticket.pdf", "TestAgent/1",
                "attachment; filename=ticket.pdf", "application/pdf", 100);
        idleFor(0);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(0));
        assertEquals(Uri.parse("https://skyfares.example/ticket.pdf"), request.getUri());
        // The title comes from the filename in Content-Disposition, and the cookie and user agent
        // are copied into request headers.
        assertEquals("ticket.pdf", request.getTitle().toString());
        assertTrue(request.getRequestHeaders().contains(Pair.create("cookie", "session=abc")));
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "TestAgent/1")));
        assertEquals("Downloading File!", snackbarText(a));

        // With storage denied, Dexter starts its own DexterActivity. The test builds that activity
        // from the started intent and answers -1 (PERMISSION_DENIED) for both permissions.
        shadowOf(app).denyPermissions(storage);
        shadowOf(a.webView).getDownloadListener().onDownloadStart("https://skyfares.example/b.pdf", "TestAgent/1", "", "application/pdf", 1);
        Intent ask = shadowOf(app).getNextStartedActivity();
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, storage, new int[]{-1, -1});
        idleFor(0);
        assertEquals("Storage Permission denied! Can't download file.", snackbarText(a));
        // The refused download adds no request, so only the first one is counted.
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    private static String snackbarText(Activity a) {
        // Looks up the snackbar text in the decor view; null means no snackbar is shown.
        TextView text = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void locationPromptAllowGrantsPageAndConnectsClient() {
        WebViewActivity a = browser();
        // Location permissions are granted up front, so accepting the page's prompt goes on to
        // create googleApiClient.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        AtomicReference<String> granted = new AtomicReference<>();
        GeolocationPermissions.Callback cb = (origin, allow, retain) -> granted.set(origin + allow + retain);
        shadowOf(a.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example", cb);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals("https://maps.exampletruefalse", granted.get());
        assertNotNull(a.googleApiClient);

        shadowOf(a.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://spy.example", cb);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertEquals("https://spy.examplefalsefalse", granted.get());
    }

    @Test
    public void webViewClientKeepsOutStoreAndOddLinksAndSwitchesAgentForFacebook() {
        WebViewActivity a = browser();
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // Every link in this list, including the ftp: and intent: schemes, must return true, so
        // the WebView never loads it.
        for (String out : new String[]{"https://itunes.apple.com/app/x", "http://ad.apsalar.com/x", "https://app.adjust.com/x",
                "https://play.google.com/store/apps/details?id=x", "https://x.example/appredirect", "https://x.onelink.me/y",
                "https://measurementapi.com/x", "ftp://files.example/x", "intent://scan#Intent;end"}) {
            assertTrue(out, client.shouldOverrideUrlLoading(a.webView, out));
        }
        // An unknown custom scheme returns false and is left to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(a.webView, "snapdeal://deals.example/x"));

        // The login link stays in the WebView but switches the agent to a WebView-style string
        // containing "; wv) ... Version/4.0 Chrome/". The next ordinary link switches it back.
        assertFalse(client.shouldOverrideUrlLoading(a.webView, "https://m.facebook.com/login"));
        String fbAgent = a.webView.getSettings().getUserAgentString();
        assertTrue(fbAgent, fbAgent.contains("; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/"));
        client.shouldOverrideUrlLoading(a.webView, "https://skyfares.example/");
        assertFalse(a.webView.getSettings().getUserAgentString().contains("wv)"));

        // popupWebViewActual has its own client and settings. Its agent switches on the short-link
        // host, while the main WebView keeps its plain agent.
        WebView popup = a.popupWebViewActual;
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "https://skyfares.example/");
        assertFalse(popup.getSettings().getUserAgentString().contains("wv)"));
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "https://fb.me/x");
        assertTrue(popup.getSettings().getUserAgentString().contains("; wv) "));
        assertFalse(a.webView.getSettings().getUserAgentString().contains("wv)"));

        // While offline, a link is not loaded: the no-internet layout shows and pageUrl keeps the
        // refused link.
        setOnline(false);
        assertFalse(client.shouldOverrideUrlLoading(a.webView, "https://skyfares.example/next"));
        assertEquals(View.VISIBLE, a.noInternetLayout.getVisibility());
        assertEquals("https://skyfares.example/next", a.pageUrl);
    }

    @Test
    public void deviceNameCapitalisesManufacturerUnlessModelStartsWithIt() {
        // For "samsung" and "SM-G960F" the model does not start with the manufacturer, so the
        // result is the capitalised manufacturer, a space and the model unchanged.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G960F");
        assertEquals("Samsung SM-G960F", WebViewActivity.getDeviceName());
        // For "google" and "google pixel xl" the model starts with the manufacturer, so only the
        // model is used with each word capitalised, giving "Google Pixel Xl".
        ShadowBuild.setManufacturer("google");
        ShadowBuild.setModel("google pixel xl");
        assertEquals("Google Pixel Xl", WebViewActivity.getDeviceName());
    }
}
