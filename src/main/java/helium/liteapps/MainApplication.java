package helium.liteapps;

import android.app.Application;

import com.onesignal.bc;
import com.onesignal.bw;

import io.fabric.core.f;

public class MainApplication
        extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Both initialisers run once per process, before any activity starts.
        f.a(this, new com.crashlytics.android.a_2());
        bc.a(this).a(bw.c).a();
    }
}
