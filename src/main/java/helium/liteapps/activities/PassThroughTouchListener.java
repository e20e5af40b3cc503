/*
 * Touch listener for the main web view: returning false marks each touch as unhandled, so the web
 * view still scrolls and takes taps as usual.
 */
package helium.liteapps.activities;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener implements View.OnTouchListener {
    final WebViewActivity activity;

    PassThroughTouchListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
