/*
 * Handles the cancel button of the round type dialog. It calls the callback's onPrevious, so
 * cancelling takes the same callback path as stepping back.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;

class RoundTypeCancelListener implements DialogInterface.OnClickListener {
    final RoundTypeDialog owner;
    final RoundTypeCallback callback;

    RoundTypeCancelListener(RoundTypeDialog owner, RoundTypeCallback roundTypeCallback) {
        this.owner = owner;
        callback = roundTypeCallback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onPrevious();
    }
}
