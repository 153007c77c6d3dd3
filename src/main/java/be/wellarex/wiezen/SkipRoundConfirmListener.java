/*
 * Yes-callback of the skip dialog: dismisses it, adds an empty round to GameState, then rebinds
 * the players so the totals and the trailing skipped-round count update.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;

import be.wellarex.wiezen.helpers.PositiveCallback;
import be.wellarex.wiezen.rules.GameState;

class SkipRoundConfirmListener implements PositiveCallback {

    private final SkipRoundClickListener skipClick;

    SkipRoundConfirmListener(SkipRoundClickListener skipClick) {
        this.skipClick = skipClick;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
        dialog.dismiss();
        GameState.getInstance().addEmptyRound();
        skipClick.fragment.bindPlayers(skipClick.view);
        skipClick.fragment.onRoundChanged();
    }
}
