package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;

import java.util.Arrays;
import java.util.List;

class SubmitClickListener implements DialogInterface.OnClickListener {
    final ManualPointsDialog bids;
    final RoundCallback callback;

    SubmitClickListener(ManualPointsDialog bids, RoundCallback callback) {
        this.bids = bids;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Order is always A, B, C, D. Values are read at click time, not when the dialog opened.
        List<Integer> scores = Arrays.asList(bids.pointA, bids.pointB, bids.pointC, bids.pointD);
        callback.onSubmit(scores);
    }
}
