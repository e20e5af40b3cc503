/*
 * Negative button of the remove confirmation dialog; it only dismisses the dialog, leaving My Apps
 * unchanged.
 */
package helium.liteapps.activities;

import android.content.DialogInterface;

final class CancelRemoveClickListener implements DialogInterface.OnClickListener {
    final RemoveAppClickListener parent; CancelRemoveClickListener(RemoveAppClickListener parent) { this.parent = parent; }

    @Override public final void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
