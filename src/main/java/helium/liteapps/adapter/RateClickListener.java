/*
 * Opens the rating dialog from the More menu adapter's activity, passing the string "#000000" and
 * the label "more-frag-user-click" unchanged.
 */
package helium.liteapps.adapter;

import android.view.View;

import helium.liteapps.ui.AppActions;

final class RateClickListener
        implements View.OnClickListener {
    final MoreMenuAdapter owner;

    RateClickListener(MoreMenuAdapter moreMenuAdapter) {
        owner = moreMenuAdapter;
    }

    @Override
    public final void onClick(View it) {
        AppActions.showRatingDialog(owner.activity, "#000000", "more-frag-user-click");
    }
}
