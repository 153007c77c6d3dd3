/*
 * Receives the result of a RoundEndFlow in one of three shapes and records it in GameState through
 * a matching method. The shapes are a bid count, four points typed by hand, or the two misery
 * bids. Every path then rebinds the score display on the stored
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
    public void onBidCountEntered(GameType type, ArrayList<Player> players, int bidCount) {
        GameState.getInstance().addBidRound(type, players, bidCount);
        endRoundClick.fragment.bindPlayers(endRoundClick.view);
        endRoundClick.fragment.onRoundChanged();
    }

    @Override
    public void onPointsEntered(GameType type, ArrayList<Player> players, Integer[] points) {
        GameState.getInstance().addRoundWithScores(type, players, points);
        endRoundClick.fragment.bindPlayers(endRoundClick.view);
        endRoundClick.fragment.onRoundChanged();
    }

    @Override
    public void onMiseryBidsEntered(GameType type, ArrayList<Player> players, Integer[] bids) {
        GameState.getInstance().addScoredRound(type, players, bids);
        endRoundClick.fragment.bindPlayers(endRoundClick.view);
        endRoundClick.fragment.onRoundChanged();
    }
}
