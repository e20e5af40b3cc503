package helium.liteapps.activities;

import android.view.View;

final class ReconnectClickListener implements View.OnClickListener {
    final AboutUsCallback parent;

    ReconnectClickListener(AboutUsCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Each tap reruns loadContent on the AboutUsCallback's activity.
        parent.activity.loadContent();
    }
}
