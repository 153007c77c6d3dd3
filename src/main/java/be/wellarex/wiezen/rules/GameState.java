package be.wellarex.wiezen.rules;

import android.app.Activity;

import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.Player;
import be.wellarex.wiezen.model.Round;
import be.wellarex.wiezen.model.Scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Process-wide singleton holding the current game. setPlayers must run first, since
 * scoreboard stays null until then.
 */
public class GameState {

    // singleton object
    private static GameState instance;

    public static GameState getInstance() {
        if (instance == null) instance = new GameState();
        return instance;
    }

    // attributes
    private ArrayList<Player> players = new ArrayList<Player>();
    /**
     * Holds an entry of players. It names who deals.
     */
    private Player dealer;
    private ArrayList<Round> rounds = new ArrayList<Round>();
    private Scoreboard scoreboard;

    /**
     * Cycles indexes 0→1→2→3→0, so players needs at least four entries. An entry not found (-1)
     * moves to 0.
     */
    private void advanceDealer() {
        // records which player deals next
        Integer index = players.indexOf(dealer);
        if (index < 3) {
            index ++;
        } else {
            index = 0;
        }
        dealer = players.get(index); // Advance the deal to the next player in line
    }

    public void removeRound(int index) {
        rounds.remove(index);
        // Cached scores must be cleared after any change to rounds. The same applies in every add
        // method.
        scoreboard.clear();
    }

    private GameState() {}

    public void addBidRound(GameType type, ArrayList selectedPlayers, int numberOfBids) {
        Round round = new Round(type.getGameTypeId(), selectedPlayers, numberOfBids);
        rounds.add(round);
        // Played rounds advance the deal; skipped rounds do not.
        advanceDealer();
        scoreboard.clear();
    }

    public void addScoredRound(GameType type, ArrayList selectedPlayers, Integer[] scores) {
        Round round = new Round();
        round.updateWithScores(type.getGameTypeId(), selectedPlayers, scores);
        rounds.add(round);
        advanceDealer();
        scoreboard.clear();
    }

    /**
     * Resets the game: entry 0 deals, rounds are emptied and scores start fresh. An empty
     * list throws on get(0).
     */
    public void setPlayers(ArrayList<Player> players) {
        this.players = players;
        dealer = players.get(0); // initialises the dealer
        rounds = new ArrayList<Round>();
        scoreboard = new Scoreboard();
    }

    public Integer[] getTotals(Activity activity) {
        return scoreboard.getTotals(activity, rounds);
    }

    public ArrayList<Player> getPlayers() {
        return this.players;
    }

    public LinkedHashMap getRoundScores(Activity activity) {
        return scoreboard.getRoundScores(activity, rounds);
    }

    public void setDealer(int index) {
        dealer = players.get(index);
    }

    public void addRoundWithScores(GameType type, ArrayList selectedPlayers, Integer[] scores) {
        Round round = new Round(type.getGameTypeId(), selectedPlayers, scores);
        rounds.add(round);
        advanceDealer();
        scoreboard.clear();
    }

    public Player getDealer() {
        return dealer;
    }

    /**
     * A skipped round keeps the dealer.
     */
    public void addEmptyRound() {
        // handle a skipped round
        Round round = new Round();
        rounds.add(round);
        scoreboard.clear();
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
            Round round = rounds.get(index - 1);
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
