/*
 * Holds one round in one of three forms: a fixed bids array, a scores array, or a trick count in
 * numberOfBids to be scored by formula. ScoreCalculator checks isEmpty, then hasBids, then
 * hasScores, and only then uses numberOfBids. A round with more than one of these set is scored by
 * the first check that applies.
 */
package be.wellarex.wiezen.model;

import java.util.ArrayList;

public class Round {

    private String gameTypeId;
    private ArrayList<Player> players;
    private Integer numberOfBids;
    private Integer[] bids;
    private Integer[] scores;

    public Round() {
    }

    /**
     * A round to be scored by formula from its trick count.
     */
    public Round(String gameTypeId, ArrayList<Player> players, Integer numberOfBids) {
        this.gameTypeId = gameTypeId;
        this.players = players;
        this.numberOfBids = numberOfBids;
    }

    /**
     * A round whose four per-seat values are taken as they stand.
     */
    public Round(String gameTypeId, ArrayList<Player> players, Integer[] bids) {
        this.gameTypeId = gameTypeId;
        this.players = players;
        this.bids = bids;
    }

    /**
     * Stores the game type, players and scores of this round
     * @param gameTypeId Game type of the round
     * @param players Players of the round
     * @param scores Scores for current round
     */
    public void updateWithScores(String gameTypeId, ArrayList<Player> players, Integer[] scores) {
        // Replaces the game type and players as well as setting scores; bids and numberOfBids are
        // left as they were.
        this.gameTypeId = gameTypeId;
        this.players = players;
        this.scores = scores;
    }

    public boolean isEmpty() {
        // A round is empty only if it has no bids, no scores, and at least one of gameTypeId,
        // players and numberOfBids is missing. new Round() is empty; a round built with bids is
        // not, even if its players are null.
        return (gameTypeId == null || players == null || numberOfBids == null) && bids == null && scores == null;
    }

    public boolean hasScores() {
        return scores != null;
    }

    public boolean hasBids() {
        return bids != null;
    }

    public String getGameTypeId() {
        return gameTypeId;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public Integer getNumberOfBids() {
        return numberOfBids;
    }

    public Integer[] getBids() {
        return bids;
    }

    public Integer[] getScores() {
        return scores;
    }

    @Override
    public String toString() {
        // Bids and scores are left out of the text.
        return "Round{" +
                "gameTypeID=" + gameTypeId +
                ", players=" + players +
                ", numberOfBids=" + numberOfBids +
                '}';
    }
}
