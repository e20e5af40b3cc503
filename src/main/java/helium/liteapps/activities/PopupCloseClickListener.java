package helium.liteapps.activities;

import android.view.View;

final class PopupCloseClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    PopupCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // State 4 is set on the sheet before it is hidden, the reverse of the state 3 set in
        // onCreateWindow.
        activity.bottomSheetBehavior.setState(4);
        activity.newWindowBottomSheet.setVisibility(View.GONE);
    }
}
