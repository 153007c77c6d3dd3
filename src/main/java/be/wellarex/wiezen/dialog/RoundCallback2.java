package be.wellarex.wiezen.dialog;

import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.Player;

import java.util.ArrayList;

/**
 * Callbacks for a finished round, carrying the game type, the chosen players and the bid count,
 * the four points typed by hand or the two misery bids.
 */
public interface RoundCallback2 {

    void onBidCountEntered(GameType type, ArrayList<Player> players, int bidCount);
    void onPointsEntered(GameType type, ArrayList<Player> players, Integer[] points);
    void onMiseryBidsEntered(GameType type, ArrayList<Player> players, Integer[] bids);
}
