package helium.liteapps.activities;

/**
 * Despite the name, it drives bottomSheetBehavior. Only new state 1 triggers anything.
 */
final class DrawerStateListener extends android.support.design.widget.af {

    final WebViewActivity activity;

    DrawerStateListener(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(int newState) {
        // keep the sheet expanded (3) once it is dragged (1)
        if (newState == 1) {
            activity.bottomSheetBehavior.c(3);
        }
    }
}
