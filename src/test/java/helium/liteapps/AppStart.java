/*
 * Launches MainActivity through the package's own launcher intent against the shared Backend
 * server and waits until the apps view is visible. It then lets the looper run a while longer,
 * prints the text of every visible view and saves a PNG of the screen to target/start.png. The
 * print helper walks the view tree depth first.
 */
package helium.liteapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import helium.liteapps.activities.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the launcher activity as the host does, with the backend
 * stand-in, prints what the first screen shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + Backend.server().url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity;
        // Setup runs while holding the server's monitor, so any code that synchronizes on the same
        // server object waits until the activity has been created and set up.
        synchronized (Backend.server()) {
            activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        }
        View screen = activity.getWindow().getDecorView();
        // If appsView is not visible within Backend.waitFor's ten seconds, the wait fails the
        // test.
        Backend.waitFor(() -> screen.findViewById(travelite.flight.hotels.tours.trips.R.id.appsView) != null
                && screen.findViewById(travelite.flight.hotels.tours.trips.R.id.appsView).getVisibility() == View.VISIBLE);
        // Twenty rounds give 6 s of looper time (20 × 300 ms) and about 2 s of real time (20 × 100
        // ms), so posted work and background replies can land before the capture.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            Thread.sleep(100);
        }
        System.out.println("First screen of " + activity.getClass().getName() + ":");
        print(screen);
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create missing directories, so this throws if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    /**
     * Prints the non-empty text of each TextView that is visible and has on-screen area. A hidden
     * or off-screen group skips its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
