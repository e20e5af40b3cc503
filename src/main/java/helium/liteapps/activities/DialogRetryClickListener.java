package helium.liteapps.activities;

import android.view.View;

final class DialogRetryClickListener implements View.OnClickListener {
    final AboutUsCallback parent;

    DialogRetryClickListener(AboutUsCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Each tap reruns loadContent on the AboutUsCallback's activity.
        parent.activity.loadContent();
    }
}
