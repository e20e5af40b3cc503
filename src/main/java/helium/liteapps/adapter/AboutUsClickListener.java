/*
 * Click handler for MoreMenuAdapter's code-1 row: it starts ATPActivity from the adapter's context
 * with the extra "activityActual" set to 1, matching the row's code.
 */
package helium.liteapps.adapter;

import android.content.Intent;
import android.view.View;

import helium.liteapps.activities.ATPActivity;

final class AboutUsClickListener
        implements View.OnClickListener {
    final MoreMenuAdapter owner;

    AboutUsClickListener(MoreMenuAdapter moreMenuAdapter) {
        owner = moreMenuAdapter;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(owner.context, ATPActivity.class);
        intent.putExtra("activityActual", 1);
        owner.context.startActivity(intent);
    }
}
