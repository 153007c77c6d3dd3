/*
 * Yes-callback of the delete round dialog: removes the round at the stored index from GameState,
 * then asks the fragment to refresh its list.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;

import be.wellarex.wiezen.helpers.PositiveCallback;
import be.wellarex.wiezen.rules.GameState;

class DeleteRoundConfirmListener implements PositiveCallback {

    private final RoundsFragment fragment;
    private final Integer round;

    DeleteRoundConfirmListener(RoundsFragment fragment, Integer round) {
        this.fragment = fragment;
        this.round = round;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
        GameState.getInstance().removeRound(round);
        fragment.refresh();
    }
}
