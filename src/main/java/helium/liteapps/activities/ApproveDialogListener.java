/*
 * Sends the approval request when APPROVE is confirmed. It reaches the activity through the click
 * listener and passes the parsed relation id, a seconds timestamp and a hash token built from that
 * same timestamp.
 */
package helium.liteapps.activities;

import android.content.DialogInterface;

import helium.liteapps.ui.AppActions;

final class ApproveDialogListener implements DialogInterface.OnClickListener {
    final ApproveClickListener approveListener;

    ApproveDialogListener(ApproveClickListener approveClickListener) {
        this.approveListener = approveClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WebViewActivity activity = this.approveListener.activity;
        // If relationId is not a number or anything else throws, the exception is swallowed and no
        // request is sent.
        try {
            int currentTimeSeconds = AppActions.currentTimeSeconds();
            activity.apiService.appTestApproval(Integer.parseInt(activity.relationId), currentTimeSeconds, AppActions.buildHashToken(currentTimeSeconds)).enqueue(new ApprovalCallback(activity));
        } catch (Exception e) {
        }
    }
}
