/*
 * Handles submit in the manual points dialog: it collects the dialog's four point fields, in order
 * A to D, and passes them to the callback.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;

import java.util.Arrays;
import java.util.List;

class SubmitClickListener implements DialogInterface.OnClickListener {
    final ManualPointsDialog dialog;
    final RoundCallback callback;

    SubmitClickListener(ManualPointsDialog dialog, RoundCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        List<Integer> scores = Arrays.asList(dialog.pointA, dialog.pointB, dialog.pointC, dialog.pointD);
        callback.onSubmit(scores);
    }
}
