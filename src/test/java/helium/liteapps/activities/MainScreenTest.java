/*
 * Starts the main activity from its package's launch intent in Robolectric. It waits until the
 * apps fragment lists four apps, then checks the stored country, the flag image, the opening page,
 * the cached content file and the apps view. Backend.server() is called before every test and
 * again as the lock in launch, so that call must work before the activity exists.
 */
package helium.liteapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import helium.liteapps.Backend;
import helium.liteapps.ui.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import travelite.flight.hotels.tours.trips.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void backend() {
        Backend.server();
    }

    static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("travelite.flight.hotels.tours.trips");
        // replies wait (the stand-in answers under its monitor) until the first layout is done, as on a device
        synchronized (Backend.server()) {
            // setup() drives the activity through create, start, resume and its first layout, all
            // while the monitor is held; get() then hands back the built activity.
            return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        }
    }

    @Test
    public void startResolvesCountryFetchesContentAndOpensOnDiscover() {
        final MainActivity activity = launch();
        // The fragment is tested for null before its list is read, because it can still be unset
        // when the wait begins.
        Backend.waitFor(() -> activity.liteAppsFragment != null && activity.liteAppsFragment.getApps().size() == 4);

        assertEquals("us", new AppPrefs(activity).getCurrentCountry());
        // The flag comes from the drawable's resource id, so it only matches when the picker image
        // was set from R.drawable.flag_us.
        assertEquals(R.drawable.flag_us, shadowOf(activity.pickerFlagImage.getDrawable()).getCreatedFromResId());
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The cached content file name is countryContent followed by the country code, so "us"
        // gives countryContentus.
        assertTrue(activity.getFileStreamPath("countryContentus").exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appsView).getVisibility());
    }
}
