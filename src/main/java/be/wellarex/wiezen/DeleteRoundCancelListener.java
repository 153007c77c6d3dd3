/*
 * No-callback of the delete round dialog; it does nothing, so the round stays in GameState.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;

import be.wellarex.wiezen.helpers.NegativeCallback;

class DeleteRoundCancelListener implements NegativeCallback {

    private final RoundsFragment fragment;

    DeleteRoundCancelListener(RoundsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
    }
}
