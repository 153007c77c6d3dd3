/*
 * Handles the previous button of the player selection dialog. It calls the callback's onPrevious
 * and passes no selection on.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;

class PlayerSelectPreviousListener implements DialogInterface.OnClickListener {
    final PlayerSelectDialog owner;
    final PlayerSelectCallback callback;

    PlayerSelectPreviousListener(PlayerSelectDialog owner, PlayerSelectCallback selectCallback) {
        this.owner = owner;
        callback = selectCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onPrevious();
    }
}
