/*
 * No-callback of the game type reset confirmation; it does nothing, so the stored game types stay
 * as they are.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;

import be.wellarex.wiezen.helpers.NegativeCallback;

class CancelResetListener implements NegativeCallback {

    private final GameTypeListActivity activity;

    CancelResetListener(GameTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
    }
}
