/*
 * A button listener that only dismisses the dialog it was clicked in; MessageDialog uses it for
 * its OK button.
 */
package be.wellarex.wiezen.helpers;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
