package helium.liteapps.activities;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * Drives bottomSheetBehavior of the popup sheet. Only the dragging state triggers anything.
 */
final class PopupSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final WebViewActivity activity;

    PopupSheetCallback(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // keep the sheet expanded once it is dragged
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
