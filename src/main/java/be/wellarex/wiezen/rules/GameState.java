package be.wellarex.wiezen.rules;

import android.app.Activity;

import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.Player;
import be.wellarex.wiezen.model.Round;
import be.wellarex.wiezen.model.Scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Process-wide singleton holding the current game. setGameTypes must run first, since
 * scoreCalculator stays null until then.
 */
public class GameState {

    // singleton object
    private static GameState instance;

    public static GameState getInstance() {
        if (instance == null) instance = new GameState();
        return instance;
    }

    // attributes
    private ArrayList gameTypes = new ArrayList();
    /**
     * Holds an entry of gameTypes, cast to Player. It names whose turn it is.
     */
    private Player currentGameType;
    private ArrayList rounds = new ArrayList<Round>();
    private Scoreboard scoreCalculator;

    /**
     * Cycles indexes 0→1→2→3→0, so gameTypes needs at least four entries. An entry not found (-1)
     * moves to 0.
     */
    private void advanceGameType() {
        // records which game type should be played next
        Integer index = gameTypes.indexOf(currentGameType);
        if (index < 3) {
            index ++;
        } else {
            index = 0;
        }
        currentGameType = (Player)gameTypes.get(index); // Advance the game type to the next player in line
    }

    public void removeRound(int index) {
        rounds.remove(index);
        // Cached scores must be cleared after any change to rounds. The same applies in every add
        // method.
        scoreCalculator.clear();
    }

    private GameState() {}

    public void addBidRound(GameType type, ArrayList selectedPlayers, int numberOfBids) {
        Round round = new Round(type.getGameTypeId(), selectedPlayers, numberOfBids);
        rounds.add(round);
        // Played rounds advance the turn; skipped rounds do not.
        advanceGameType();
        scoreCalculator.clear();
    }

    public void addScoredRound(GameType type, ArrayList selectedPlayers, Integer[] scores) {
        Round round = new Round();
        round.updateWithScores(type.getGameTypeId(), selectedPlayers, scores);
        rounds.add(round);
        advanceGameType();
        scoreCalculator.clear();
    }

    /**
     * Resets the game: turn goes to entry 0, rounds are emptied and scores start fresh. An empty
     * list throws on get(0).
     */
    public void setGameTypes(ArrayList gameTypes) {
        this.gameTypes = gameTypes;
        currentGameType = (Player)gameTypes.get(0); // initialises current player
        rounds = new ArrayList<Round>();
        scoreCalculator = new Scoreboard();
    }

    public Integer[] getTotals(Activity activity) {
        return scoreCalculator.getTotals(activity, rounds);
    }

    public ArrayList<Player> getGameTypes() {
        return this.gameTypes;
    }

    public LinkedHashMap getRoundScores(Activity activity) {
        return scoreCalculator.getRoundScores(activity, rounds);
    }

    public void setCurrentGameType(int index) {
        currentGameType = (Player)gameTypes.get(index);
    }

    public void addRoundWithScores(GameType type, ArrayList selectedPlayers, Integer[] scores) {
        Round round = new Round(type.getGameTypeId(), selectedPlayers, scores);
        rounds.add(round);
        advanceGameType();
        scoreCalculator.clear();
    }

    public Player getCurrentGameType() {
        return currentGameType;
    }

    /**
     * A skipped round keeps the current turn.
     */
    public void addEmptyRound() {
        // handle a skipped round
        Round round = new Round();
        rounds.add(round);
        scoreCalculator.clear();
    }

    /**
     * Example: [scored, empty, empty] gives 2. An empty list, or one ending in a scored round,
     * gives 0.
     */
    public Integer countTrailingSkippedRounds() {

        Integer count = 0;
        Integer index = rounds.size();

        // traverse the round list backwards and increase count as long as an empty round is found
        while (index > 0) {
            Round round = (Round)rounds.get(index - 1);
            if (round.isEmpty()) {
                count ++;
                index --;

            } else {
                break;
            }
        }

        return count;
    }

}
