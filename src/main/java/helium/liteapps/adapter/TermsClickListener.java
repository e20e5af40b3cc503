/*
 * Click handler for MoreMenuAdapter's code-2 row: it starts ATPActivity from the adapter's context
 * with the extra "activityActual" set to 2, matching the row's code.
 */
package helium.liteapps.adapter;

import android.content.Intent;
import android.view.View;

import helium.liteapps.activities.ATPActivity;

final class TermsClickListener
        implements View.OnClickListener {
    final MoreMenuAdapter owner;

    TermsClickListener(MoreMenuAdapter moreMenuAdapter) {
        owner = moreMenuAdapter;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(owner.context, ATPActivity.class);
        intent.putExtra("activityActual", 2);
        owner.context.startActivity(intent);
    }
}
