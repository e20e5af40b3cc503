/*
 * Retry button for TermsCallback's error message. Each tap reloads the ATP activity's content
 * through loadContent.
 */
package helium.liteapps.activities;

import android.view.View;

final class AtpRetryClickListener implements View.OnClickListener {

    final TermsCallback parent;

    AtpRetryClickListener(TermsCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.loadContent();
    }
}
