/*
 * Handles the bid dialog's manual button: it hides the keyboard through the watcher, then tells
 * the callback to switch to manual points entry.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;

class ManualClickListener implements DialogInterface.OnClickListener {
    final BidInputWatcher watcher;
    final Activity activity;
    final BidCallback callback;

    ManualClickListener(BidInputWatcher watcher, Activity activity, BidCallback callback) {
        this.watcher = watcher;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        watcher.hideKeyboard(activity);
        callback.onManual();
    }
}
