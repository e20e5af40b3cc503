/*
 * Shows an "approve" confirmation dialog when the approve button is tapped. The APPROVE button
 * goes to ApproveDialogListener and CANCEL goes to CancelDialogListener; each gets this listener
 * so it can reach the activity.
 */
package helium.liteapps.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class ApproveClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    ApproveClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Mark as Approved?").setMessage("Are you sure?");
        builder.setPositiveButton("APPROVE", new ApproveDialogListener(this)).setNegativeButton("CANCEL", new CancelDialogListener(this)).show();
    }
}
