/*
 * Handles the next button of the player selection dialog. It passes the owner's selected list, as
 * left by the last check change, to the callback.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;

class PlayerSelectNextListener implements DialogInterface.OnClickListener {
    final PlayerSelectDialog owner;
    final PlayerSelectCallback callback;

    PlayerSelectNextListener(PlayerSelectDialog owner, PlayerSelectCallback selectCallback) {
        this.owner = owner;
        callback = selectCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onPlayersChosen(owner.selected);
    }
}
