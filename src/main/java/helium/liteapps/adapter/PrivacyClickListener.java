/*
 * Click handler for MoreMenuAdapter's code-3 row: it starts ATPActivity from the adapter's context
 * with the extra "activityActual" set to 3, matching the row's code.
 */
package helium.liteapps.adapter;

import android.content.Intent;
import android.view.View;

import helium.liteapps.activities.ATPActivity;

final class PrivacyClickListener
        implements View.OnClickListener {
    final MoreMenuAdapter owner;

    PrivacyClickListener(MoreMenuAdapter moreMenuAdapter) {
        owner = moreMenuAdapter;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(owner.context, ATPActivity.class);
        intent.putExtra("activityActual", 3);
        owner.context.startActivity(intent);
    }
}
