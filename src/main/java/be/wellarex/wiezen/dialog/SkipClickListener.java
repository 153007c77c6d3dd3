/*
 * Button listener that tells the RoundCallback the manual points step was skipped, passing no
 * values.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;

class SkipClickListener implements DialogInterface.OnClickListener {
    final ManualPointsDialog dialog;
    final RoundCallback callback;

    SkipClickListener(ManualPointsDialog dialog, RoundCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.onSkip();
    }
}
