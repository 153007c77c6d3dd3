/*
 * Handles the bid dialog's previous button: it hides the keyboard through the watcher, then tells
 * the callback to go back one step.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;

class PreviousClickListener implements DialogInterface.OnClickListener {
    final BidInputWatcher watcher;
    final Activity activity;
    final BidCallback callback;

    PreviousClickListener(BidInputWatcher watcher, Activity activity, BidCallback callback) {
        this.watcher = watcher;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        watcher.hideKeyboard(activity);
        callback.onPrevious();
    }
}
