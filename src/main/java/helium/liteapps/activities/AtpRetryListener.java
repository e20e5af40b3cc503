/*
 * Retry button for PrivacyCallback's error message. Each tap reloads the ATP activity's content
 * through loadContent.
 */
package helium.liteapps.activities;

import android.view.View;

final class AtpRetryListener implements View.OnClickListener {

    final PrivacyCallback parent;

    AtpRetryListener(PrivacyCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.loadContent();
    }
}
