/*
 * Receives the result of a RoundEndFlow in one of three shapes and records it in GameState through
 * a matching method. The shapes are a single call value index, one value per entry for the multi
 * case, or values for selected players. Every path then rebinds the score display on the stored
 * root view and calls onRoundChanged, so the totals shown always include the round just added.
 */
package be.wellarex.wiezen;

import be.wellarex.wiezen.dialog.RoundCallback2;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.Player;
import be.wellarex.wiezen.rules.GameState;

import java.util.ArrayList;

class EndRoundCallback implements RoundCallback2 {

    private final EndRoundClickListener endRoundClick;

    EndRoundCallback(EndRoundClickListener endRoundClick) {
        this.endRoundClick = endRoundClick;
    }

    @Override
    public void onSingleSelected(GameType type, ArrayList<Player> dealers, int callValueIndex) {
        GameState.getInstance().addBidRound(type, dealers, callValueIndex);
        endRoundClick.fragment.bindPlayers(endRoundClick.view);
        endRoundClick.fragment.onRoundChanged();
    }

    @Override
    public void onMultiSelected(GameType type, ArrayList<Player> dealers, Integer[] values) {
        GameState.getInstance().addRoundWithScores(type, dealers, values);
        endRoundClick.fragment.bindPlayers(endRoundClick.view);
        endRoundClick.fragment.onRoundChanged();
    }

    @Override
    public void onPlayersSelected(GameType type, ArrayList<Player> players, Integer[] values) {
        GameState.getInstance().addScoredRound(type, players, values);
        endRoundClick.fragment.bindPlayers(endRoundClick.view);
        endRoundClick.fragment.onRoundChanged();
    }
}
