/*
 * Drives the app's screens against the shared BackendServer and checks both the UI and what the
 * server saw: its request log, the suggestions it received and the ids it approved, along with the
 * files and preferences the app writes. Tests steer the server through its offline and errorStatus
 * fields and reset them in finally blocks, so later tests see a working server. The helpers launch
 * and load the main screen, copy the requests logged since a mark, and force a RecyclerView layout
 * so its rows exist.
 */
package helium.liteapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import helium.liteapps.Backend;
import helium.liteapps.network.model.StoreEntry;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import travelite.flight.hotels.tours.trips.R;

@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    /**
     * The server is shared across tests, so its request log and suggestion list keep growing.
     * Tests therefore compare against sizes read at a mark, not absolute counts.
     */
    private BackendServer server;

    @Before
    public void backend() {
        server = Backend.server();
    }

    /**
     * Waits until the apps fragment exists and lists exactly four apps, the loaded state every
     * main-screen test starts from.
     */
    private MainActivity launchAndLoad() {
        MainActivity activity = MainScreenTest.launch();
        Backend.waitFor(() -> activity.liteAppsFragment != null && activity.liteAppsFragment.getApps().size() == 4);
        return activity;
    }

    /**
     * Copies the tail under the server's monitor instead of returning a live subList view, so
     * later additions to the log cannot disturb the caller. from is a size read earlier.
     */
    private List<String> requestsSince(int from) {
        synchronized (server) {
            return new ArrayList<>(server.requests.subList(from, server.requests.size()));
        }
    }

    /**
     * Counts logged paths that start with prefix; for example "/storesandtags/" matches
     * "/storesandtags/1/us".
     */
    private static long count(List<String> requests, String prefix) {
        return requests.stream().filter(r -> r.startsWith(prefix)).count();
    }

    /**
     * Measures at 1080 px wide and at most 1920 px tall, then lays the list out so the layout
     * manager binds rows. A position that is not laid out yields null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads the message of the snackbar ATPActivity last showed, through the design library's
     * snackbar_text id.
     */
    private static String snackbarText(ATPActivity activity) {
        return ((TextView) activity.snackbar.getView().findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void contentAndCountriesAreCachedAndContentIsRefetchedOnlyAfterTenMinutes() throws Exception {
        MainActivity first = launchAndLoad();
        // The content for country us is cached in the file countryContentus by the time the load
        // finishes. The countries file is written separately, so it needs its own wait.
        assertTrue(first.getFileStreamPath("countryContentus").exists());
        Backend.waitFor(() -> first.getFileStreamPath("countries").exists());
        assertTrue(new String(Files.readAllBytes(first.getFileStreamPath("countries").toPath())).contains("United Kingdom"));

        // Deleting the countries file makes the next launch request the list again, which gives a
        // reply to wait for.
        assertTrue(first.getFileStreamPath("countries").delete());
        int before = server.requests.size();
        MainActivity second = launchAndLoad();
        // the countries reply has come back, so a content request made at start would have been served too
        Backend.waitFor(() -> second.getFileStreamPath("countries").exists());
        // Content fetched less than ten minutes ago is read from the cache, so no /storesandtags/
        // request goes out.
        assertEquals(0, count(requestsSince(before), "/storesandtags/"));

        // Backdates the stored fetch time by exactly 600 s. That already counts as due, so the
        // next launch must make exactly one /storesandtags/1/us request.
        new AppPrefs(second).setInt("countryContentus", AppActions.currentTimeSeconds() - 600);
        int again = server.requests.size();
        launchAndLoad();
        Backend.waitFor(() -> count(requestsSince(again), "/storesandtags/1/us") == 1);

        // fetched within ten minutes but nothing cached: no request, so no wait dialog may stay up
        Backend.waitFor(() -> new AppPrefs(second).getInt("countryContentus") > AppActions.currentTimeSeconds() - 600);
        // The wait above ensures the refetch has stored a time newer than the backdated one before
        // the cached file is removed.
        assertTrue(second.getFileStreamPath("countryContentus").delete());
        MainActivity uncached = MainScreenTest.launch();
        // progressDialog may be null when no request was made, so a null dialog and a hidden
        // dialog both pass.
        assertFalse(uncached.progressDialog != null && uncached.progressDialog.isShowing());
    }

    /**
     * Opens the picker through the flag, waits for its dialog and clicks the row whose label ends
     * with the code in parentheses, for example "(IN)".
     */
    private static void pickCountry(MainActivity activity, String code) {
        activity.findViewById(R.id.pickerFlag).performClick();
        Backend.waitFor(() -> activity.countryPicker.getDialog() != null && activity.countryPicker.getDialog().isShowing());
        ListView list = ((AlertDialog) activity.countryPicker.getDialog()).getListView();
        // The countries reply lists three entries.
        assertEquals(3, list.getAdapter().getCount());
        int picked = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().endsWith("(" + code + ")")) picked = i;
        }
        list.performItemClick(null, picked, picked);
    }

    @Test
    public void pickingAnotherCountryStoresItShowsItsFlagAndLoadsItsApps() {
        MainActivity activity = launchAndLoad();
        Backend.waitFor(() -> activity.getFileStreamPath("countries").exists());

        pickCountry(activity, "IN");
        // The IN reply carries two apps, and the first one is checked to be Yatra Lite below.
        Backend.waitFor(() -> activity.liteAppsFragment.getApps().size() == 2);

        assertEquals("in", new AppPrefs(activity).getCurrentCountry());
        // The flag must come from R.drawable.flag_in, checked through the resource id Robolectric
        // records when the drawable is created.
        assertEquals(R.drawable.flag_in, shadowOf(activity.pickerFlagImage.getDrawable()).getCreatedFromResId());
        assertEquals("Yatra Lite", ((StoreEntry) activity.liteAppsFragment.getApps().get(0)).name);
        assertFalse(activity.countryPicker.getDialog() != null && activity.countryPicker.getDialog().isShowing());
    }

    @Test
    public void pickingACountryWithNoAppsClosesTheWaitDialogAndShowsTheEmptyView() {
        MainActivity activity = launchAndLoad();
        Backend.waitFor(() -> activity.getFileStreamPath("countries").exists());

        pickCountry(activity, "GB");
        // The wait dialog is captured right after the pick, while the GB request is still running.
        // This lets the test await its closing even though the list ends up empty.
        android.app.ProgressDialog wait = activity.progressDialog;
        assertTrue(wait.isShowing());
        Backend.waitFor(() -> !wait.isShowing());
        assertEquals("gb", new AppPrefs(activity).getCurrentCountry());
        TextView empty = activity.findViewById(R.id.noAppsView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No apps to discover", empty.getText().toString());

        // Switching back to a country with apps must hide the empty view again and leave no wait
        // dialog up.
        pickCountry(activity, "IN");
        Backend.waitFor(() -> activity.liteAppsFragment.getApps().size() == 2);
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void suggestSendsTheUrlAndClosesTheDialogButNotWhenEmpty() {
        MainActivity activity = launchAndLoad();
        activity.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The notifications tab is page 2 of the pager, and the second row of its list opens the
        // suggest dialog.
        assertEquals(2, activity.viewPager.getCurrentItem());
        RecyclerView menu = activity.findViewById(R.id.moreItemsMenu);
        row(menu, 1).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.url)).setText("https://refused.example/");
        // A 500 reply must produce the failure toast and keep the dialog open. errorStatus is
        // reset in finally so later requests succeed.
        server.errorStatus = 500;
        try {
            dialog.findViewById(R.id.suggestButton).performClick();
            Backend.waitFor(() -> "Suggestion couldn't be submitted, please try again!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.errorStatus = 0;
        }
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.url)).setText("");

        // An empty URL is rejected locally with a toast. The suggestion count read before must be
        // unchanged even after the looper runs.
        int sent = server.suggestions.size();
        dialog.findViewById(R.id.suggestButton).performClick();
        assertEquals("URL field cannot be empty!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, server.suggestions.size());

        ((EditText) dialog.findViewById(R.id.url)).setText("https://näher.example/app?x=1");
        dialog.findViewById(R.id.suggestButton).performClick();
        Backend.waitFor(() -> !dialog.isShowing());
        assertEquals("https://näher.example/app?x=1", server.suggestions.get(server.suggestions.size() - 1));
    }

    /**
     * Starts ATPActivity directly with activityActual set to type. The loops below use 1 to 3 for
     * the about, terms and privacy pages.
     */
    private static ATPActivity openAtp(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ATPActivity.class).putExtra("activityActual", type);
        return Robolectric.buildActivity(ATPActivity.class, intent).setup().get();
    }

    @Test
    public void aboutTermsAndPrivacyFromTheMoreListShowTheCountrysContentWithoutHtml() {
        MainActivity main = launchAndLoad();
        main.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = main.findViewById(R.id.moreItemsMenu);
        // The country is changed after launch and the pages open afterwards, so the bodies checked
        // are the IN versions.
        new AppPrefs(main).setCurrentCountry("in");
        String[] rows = {"About Us", "Terms & Conditions", "Privacy Policy"};
        String[] titles = {"About", "Terms", "Privacy"};
        String[] bodies = {"Lite travel apps for IN.", "Terms for IN.", "Privacy for IN."};
        for (int type = 1; type <= 3; type++) {
            // Rows 2 to 4 of the more list are the three pages, so the row index is type + 1; for
            // example, type 1 reads row 2.
            View row = row(menu, type + 1);
            assertEquals(rows[type - 1], ((TextView) row.findViewById(R.id.title)).getText().toString());
            row.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ATPActivity.class.getName(), intent.getComponent().getClassName());
            // Robolectric records the started intent but does not run that activity, so the test
            // builds it from the captured intent.
            ATPActivity activity = Robolectric.buildActivity(ATPActivity.class, intent).setup().get();
            Backend.waitFor(() -> activity.bodyView.getText().length() > 0);
            String body = activity.bodyView.getText().toString();
            assertTrue(body, body.contains(bodies[type - 1]));
            // The absence of any "<" in the body shows the HTML was stripped.
            assertFalse(body, body.contains("<"));
            assertTrue(activity.titleView.getText().toString().contains(titles[type - 1]));
        }
    }

    @Test
    public void aboutTermsAndPrivacyOfferRetryWhenOfflineOrOnAnErrorReplyThatReloads() {
        new AppPrefs(RuntimeEnvironment.getApplication()).setCurrentCountry("us");
        // Each page is tried twice. errorStatus 0 puts the server offline, and 500 makes it answer
        // with an error, so a failed connection and an error reply are both covered.
        for (int type = 1; type <= 3; type++) for (int errorStatus : new int[]{0, 500}) {
            ATPActivity activity;
            server.offline = errorStatus == 0;
            server.errorStatus = errorStatus;
            try {
                activity = openAtp(type);
                Backend.waitFor(() -> snackbarText(activity).startsWith("Couldn't connect"));
            } finally {
                server.offline = false;
                server.errorStatus = 0;
            }
            TextView action = activity.snackbar.getView().findViewById(android.support.design.R.id.snackbar_action);
            assertEquals("RETRY", action.getText().toString());
            // With the server healthy again, RETRY must load the US body into the same activity.
            action.performClick();
            Backend.waitFor(() -> activity.bodyView.getText().toString().contains("US"));
        }
    }

    @Test
    public void approvingAnAppTestRecordsItAndHidesTheToolbar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("name", "SkyFares").putExtra("url", "https://skyfares.example/")
                .putExtra("iconUrl", server.url() + "icons/777.png").putExtra("relationId", "777")
                .putExtra("colorCode", "#1565C0").putExtra("countryCode", "us").putExtra("launchedFromHomeScreen", false);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The toolbar is forced visible first, so the wait below shows that the approval reply is
        // what hid it.
        activity.appTestToolbar.setVisibility(View.VISIBLE);

        activity.findViewById(R.id.approveButton).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the approval for relationId 777, which the server records in
        // approved.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> activity.appTestToolbar.getVisibility() == View.GONE);
        assertTrue(server.approved.contains(777));
    }

    /**
     * Installs a WhatsApp package in Robolectric's package manager before launching, so the share
     * strip can offer it. It then opens the more tab.
     */
    private MainActivity moreTabWithWhatsApp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        whatsapp.applicationInfo.nonLocalizedLabel = "WhatsApp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        MainActivity activity = launchAndLoad();
        activity.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void shareStripCopiesAndSendsTheShortLink() {
        MainActivity activity = moreTabWithWhatsApp();
        RecyclerView strip = activity.findViewById(R.id.shareView);
        // The strip holds two entries: WhatsApp at position 0 and the copy entry at position 1.
        assertEquals(2, strip.getAdapter().getItemCount());
        View whatsapp = row(strip, 0);
        assertEquals("WhatsApp", ((TextView) whatsapp.findViewById(R.id.name)).getText().toString());

        row(strip, 1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        Backend.waitFor(() -> clipboard.getPrimaryClip() != null);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must end with a short link made of the server's url, then "s/" and
        // digits, for example "...s/42".
        assertTrue(copied, copied.matches("Check out Travelite - .* " + Pattern.quote(server.url()) + "s/\\d+"));

        whatsapp.performClick();
        // The one-element array lets the lambda store the started intent for the checks after the
        // wait.
        Intent[] sent = new Intent[1];
        Backend.waitFor(() -> (sent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("com.whatsapp", sent[0].getPackage());
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT).matches(".* " + Pattern.quote(server.url()) + "s/\\d+"));
    }

    @Test
    public void sharingOfflineUsesTheLongStoreLink() {
        MainActivity activity = moreTabWithWhatsApp();
        RecyclerView strip = activity.findViewById(R.id.shareView);
        // With the server offline no short link comes back, so both the copied text and the
        // WhatsApp share must carry this full store link.
        String storeLink = "http://play.google.com/store/apps/details?id=travelite.flight.hotels.tours.trips&referrer=";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        Intent[] sent = new Intent[1];
        // offline is reset in finally, so a failed wait cannot leave later tests with an
        // unreachable server.
        server.offline = true;
        try {
            row(strip, 1).performClick();
            Backend.waitFor(() -> clipboard.getPrimaryClip() != null);
            row(strip, 0).performClick();
            Backend.waitFor(() -> (sent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        } finally {
            server.offline = false;
        }
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(" " + storeLink));
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT).contains(" " + storeLink));
    }
}
