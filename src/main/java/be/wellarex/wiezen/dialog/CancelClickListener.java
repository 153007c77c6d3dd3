/*
 * Dialog button listener that only cancels the dialog it belongs to.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
