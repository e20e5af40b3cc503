/*
 * Closes the popup bottom sheet on tap by collapsing it through bottomSheetBehavior, then hiding
 * it with GONE. The popup web views themselves are left as they are.
 */
package helium.liteapps.activities;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

final class PopupCloseClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    PopupCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.newWindowBottomSheet.setVisibility(View.GONE);
    }
}
