/*
 * No-callback of the game type delete confirmation; it only dismisses the dialog, leaving the game
 * type and its calculations untouched.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;

import be.wellarex.wiezen.helpers.NegativeCallback;

class CancelDeleteListener implements NegativeCallback {

    private final GameTypeActivity activity;

    CancelDeleteListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
        dialog.dismiss();
    }
}
