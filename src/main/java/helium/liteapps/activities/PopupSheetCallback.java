package helium.liteapps.activities;

/**
 * Drives bottomSheetBehavior of the popup sheet. Only new state 1 triggers anything.
 */
final class PopupSheetCallback extends android.support.design.widget.BottomSheetBehavior.BottomSheetCallback {

    final WebViewActivity activity;

    PopupSheetCallback(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(android.view.View bottomSheet, int newState) {
        // keep the sheet expanded (3) once it is dragged (1)
        if (newState == android.support.design.widget.BottomSheetBehavior.STATE_DRAGGING) {
            activity.bottomSheetBehavior.setState(android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onSlide(android.view.View bottomSheet, float slideOffset) {
    }
}
