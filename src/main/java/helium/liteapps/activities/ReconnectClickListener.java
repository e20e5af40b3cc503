package helium.liteapps.activities;

import android.view.View;

final class ReconnectClickListener implements View.OnClickListener {
    final StatusCallback parent;

    ReconnectClickListener(StatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Each tap reruns loadContent on the StatusCallback's activity.
        parent.activity.loadContent();
    }
}
