/*
 * No-callback of the leave-game dialog on OverviewActivity; it does nothing, so the game stays
 * open.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;

import be.wellarex.wiezen.helpers.NegativeCallback;

class NoopCancelListener implements NegativeCallback {

    private final OverviewActivity activity;

    NoopCancelListener(OverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
    }
}
