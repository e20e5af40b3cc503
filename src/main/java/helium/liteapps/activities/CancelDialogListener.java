/*
 * Closes the approval confirmation dialog when CANCEL is tapped, without sending any request.
 */
package helium.liteapps.activities;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ApproveClickListener approveListener;

    CancelDialogListener(ApproveClickListener approveClickListener) {
        this.approveListener = approveClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
