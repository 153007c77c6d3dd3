package be.wellarex.wiezen.dialog;

import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.Player;

import java.util.ArrayList;

/**
 * Callbacks for a finished type and player selection, carrying the chosen players and any misery
 * points.
 */
public interface RoundCallback2 {

    void onSingleSelected(GameType type, ArrayList<Player> players, int other);
    void onMultiSelected(GameType type, ArrayList<Player> players, Integer[] miseryPoints);
    void onPlayersSelected(GameType type, ArrayList<Player> players, Integer[] miseryPoints);
}
