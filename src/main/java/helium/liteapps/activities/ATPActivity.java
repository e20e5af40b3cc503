/*
 * Shows one of three text pages, chosen by the integer intent extra "activityActual" (default 1).
 * onCreate sets up the toolbar and finds the views, then calls loadContent. loadContent sets the
 * title, logs an Answers event and starts an asynchronous ApiService request. That request carries
 * the current country, a timestamp in seconds and a token built from the same timestamp, and its
 * response goes to a callback that is given this activity. A snackbar that stays until dismissed
 * reports progress: showMessage replaces any visible one, and dismissMessage only hides it.
 */
package helium.liteapps.activities;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import helium.liteapps.network.ApiClient;
import helium.liteapps.network.ApiService;
import helium.liteapps.ui.AppActions;
import helium.liteapps.ui.AppPrefs;

import travelite.flight.hotels.tours.trips.R;

public class ATPActivity extends AppCompatActivity {

    CoordinatorLayout coordinatorLayout;
    Snackbar snackbar;
    TextView titleView, bodyView;
    /**
     * Selects the page: 1, 2 and 3 map to the three requests in loadContent, and any other value
     * leaves the title empty and sends nothing.
     */
    int contentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atp);

        //About Us, T and C, Privacy Policy
        contentType = getIntent().getIntExtra("activityActual", 1);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // These action bar calls depend on setSupportActionBar having just installed the toolbar
        // as the action bar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        coordinatorLayout = ((CoordinatorLayout) findViewById(R.id.coordinatorLayout));
        titleView = (TextView) findViewById(R.id.about_us_textview0);
        bodyView = (TextView) findViewById(R.id.about_us_textview1);
        // Must run after the lookups above, because loadContent writes titleView and showMessage
        // anchors the snackbar on coordinatorLayout.
        loadContent();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, acts as back and is
        // reported as handled.
        onBackPressed();
        return true;
    }


    /**
     * Get Content of About Us, Privacy Policy, Terms and Conditions
     * according to content type
     */

    final void loadContent() {

        // The wait message has no action button and stays up until it is dismissed or replaced.
        showMessage("Please wait, getting content...", false, null, null);
        // One timestamp feeds both the request and buildHashToken, so the token and the time sent
        // with it always match.
        int timeSeconds = AppActions.currentTimeSeconds();
        switch (contentType) {
            case 1:
                titleView.setText(R.string.moreitem_aboutus);
                //send aboutus viewed
                Answers.
                        getInstance().logCustom(new CustomEvent
                        ("About Us viewed"));
                // A new service instance and AppPrefs are built on each call, and the response
                // arrives asynchronously in AboutUsCallback.
                ApiService apiService1 = ApiClient.getClient().create(ApiService.class);
                AppPrefs appPrefs1 = new AppPrefs(ATPActivity.this);
                apiService1.aboutUs(1, appPrefs1.getCurrentCountry()
                        , timeSeconds, AppActions.buildHashToken(timeSeconds)).enqueue(
                        new AboutUsCallback(
                                ATPActivity.this));
                break;

            case 2:
                titleView.setText(R.string.moreitem_tnc);
                Answers.
                        getInstance().logCustom(new CustomEvent
                        ("T&C viewed"));
                ApiService apiService2 = ApiClient.getClient().create(ApiService.class);
                AppPrefs appPrefs2 = new AppPrefs(ATPActivity.this);
                apiService2.tnc(1, appPrefs2.
                                getCurrentCountry(),
                        timeSeconds, AppActions.buildHashToken(timeSeconds)).enqueue(
                        new TermsCallback(
                                ATPActivity.this));
                break;

            case 3:
                titleView.setText(R.string.moreitem_privacy);
                Answers.
                        getInstance().logCustom(new CustomEvent
                        ("Privacy Policy viewed"));
                ApiService apiService3 = ApiClient.getClient().create(ApiService.class);
                AppPrefs appPrefs = new AppPrefs(ATPActivity.this);
                apiService3.privacyPolicy(1, appPrefs.
                                getCurrentCountry(),
                        timeSeconds, AppActions.buildHashToken(timeSeconds)).enqueue(
                        new PrivacyCallback(
                                ATPActivity.this));
                break;

            // An unknown content type sends no request, so the wait snackbar shown above stays up.
            default:
                break;
        }

    }


    public final void showMessage(CharSequence message,
                            boolean showAction, CharSequence buttonText, View.OnClickListener listener) {
        // Only one snackbar is kept: a visible one is dismissed before the field is overwritten.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        // stays visible until dismissed
        snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);
        // buttonText and listener are read only when showAction is true, which is why loadContent
        // can pass null for both.
        if (showAction) {
            snackbar.setAction(buttonText, listener);
        }

        snackbar.show();
    }

    public final void dismissMessage() {
        // The null check covers a call made before any message was shown.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }
}
