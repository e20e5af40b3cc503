/*
 * Calls AppActions.showSuggestDialog with the More menu adapter's activity when its row is
 * clicked.
 */
package helium.liteapps.adapter;

import android.view.View;

import helium.liteapps.ui.AppActions;

final class SuggestClickListener
        implements View.OnClickListener {
    final MoreMenuAdapter owner;

    SuggestClickListener(MoreMenuAdapter moreMenuAdapter) {
        owner = moreMenuAdapter;
    }

    @Override
    public final void onClick(View it) {
        AppActions.showSuggestDialog(owner.activity);
    }
}
