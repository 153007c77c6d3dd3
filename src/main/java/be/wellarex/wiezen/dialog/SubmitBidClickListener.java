/*
 * Handles the bid dialog's submit button: it hides the keyboard, then passes the two bids the
 * watcher has stored to the callback.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Arrays;

class SubmitBidClickListener implements DialogInterface.OnClickListener {
    final BidInputWatcher watcher;
    final Activity activity;
    final BidCallback callback;

    SubmitBidClickListener(BidInputWatcher watcher, Activity activity, BidCallback callback) {
        this.watcher = watcher;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        watcher.hideKeyboard(activity);
        // Both bids are set here, because submit is only enabled once both fields hold text, and
        // each edit parses every non-empty field.
        callback.onSubmit(Arrays.asList(watcher.firstBid, watcher.secondBid));
    }
}
