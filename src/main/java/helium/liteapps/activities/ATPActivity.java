package helium.liteapps.activities;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.u;

import helium.liteapps.network.ApiClient;
import helium.liteapps.network.ApiService;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;

import travelite.flight.hotels.tours.trips.R;

public class ATPActivity extends AppCompatActivity {

    CoordinatorLayout coordinatorLayout;
    Snackbar snackbar;
    TextView titleView, bodyView;
    int contentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atp);

        //About Us, T and C, Privacy Policy
        contentType = getIntent().getIntExtra("activityActual", 1);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        a(myToolbar);
        e().a();
        e().a(true);
        e().b();
        coordinatorLayout = ((CoordinatorLayout) findViewById(R.id.coordinatorLayout));
        titleView = (TextView) findViewById(R.id.about_us_textview0);
        bodyView = (TextView) findViewById(R.id.about_us_textview1);
        loadContent();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }


    /**
     * Get Content of About Us, Privacy Policy, Terms and Conditions
     * according to content type
     */

    final void loadContent() {

        showMessage("Please wait, getting content...", false, null, null);
        int timeSeconds = AppActions.currentTimeSeconds();
        switch (contentType) {
            case 1:
                titleView.setText(R.string.moreitem_aboutus);
                //send aboutus viewed
                b_2.
                        c().a(new u
                        ("About Us viewed"));
                ApiService apiService1 = ApiClient.getClient().a(ApiService.class);
                AppPrefs appPrefs1 = new AppPrefs(ATPActivity.this);
                getApplicationContext();
                apiService1.aboutUs(1, appPrefs1.getCurrentCountry()
                        , timeSeconds, AppActions.buildHashToken(timeSeconds)).a(
                        new StatusCallback(
                                ATPActivity.this));
                break;

            case 2:
                titleView.setText(R.string.moreitem_tnc);
                b_2.
                        c().a(new u
                        ("T&C viewed"));
                ApiService apiService2 = ApiClient.getClient().a(ApiService.class);
                AppPrefs appPrefs2 = new AppPrefs(ATPActivity.this);
                getApplicationContext();
                apiService2.tnc(1, appPrefs2.
                                getCurrentCountry(),
                        timeSeconds, AppActions.buildHashToken(timeSeconds)).a(
                        new AtpLoadCallback(
                                ATPActivity.this));
                break;

            case 3:
                titleView.setText(R.string.moreitem_privacy);
                b_2.
                        c().a(new u
                        ("Privacy Policy viewed"));
                ApiService apiService3 = ApiClient.getClient().a(ApiService.class);
                AppPrefs appPrefs = new AppPrefs(ATPActivity.this);
                getApplicationContext();
                apiService3.privacyPolicy(1, appPrefs.
                                getCurrentCountry(),
                        timeSeconds, AppActions.buildHashToken(timeSeconds)).a(
                        new AtpErrorCallback(
                                ATPActivity.this));
                break;

            default:
                break;
        }

    }


    public final void showMessage(CharSequence message,
                            boolean showAction, CharSequence buttonText, View.OnClickListener listener) {
        if (snackbar != null && snackbar.c()) {
            snackbar.b();
        }

        // -2: stays visible until dismissed
        snackbar = Snackbar.a(coordinatorLayout, message, -2);
        snackbar.j();
        if (showAction) {
            snackbar.a(buttonText, listener);
        }

        snackbar.a();
    }

    public final void dismissMessage() {
        if (snackbar != null && snackbar.c()) {
            snackbar.b();
        }
    }
}
