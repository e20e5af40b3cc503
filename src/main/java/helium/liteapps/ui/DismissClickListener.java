/*
 * Click listener that only closes the dialog it was built with, as the rating dialog's Later
 * button does.
 */
package helium.liteapps.ui;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
