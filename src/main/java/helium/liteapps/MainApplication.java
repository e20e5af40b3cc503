/*
 * On process start, initialises Crashlytics crash reporting through Fabric.with, then OneSignal
 * push notifications, set to show as a notification while the app is in focus.
 */
package helium.liteapps;

import android.app.Application;

import com.onesignal.InFocusDisplayOption;
import com.onesignal.OneSignal;

import com.crashlytics.android.Crashlytics;

import io.a.a.a.Fabric;

public class MainApplication
        extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        OneSignal.startInit(this).inFocusDisplaying(InFocusDisplayOption.Notification).init();
    }
}
