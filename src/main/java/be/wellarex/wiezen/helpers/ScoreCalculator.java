/*
 * Turns recorded rounds into four-entry score arrays, one entry per seat. A game type's scoring
 * rules are GameTypeCalculation rows loaded through the DAOs. evaluateConditions takes the first
 * row whose condition holds for a trick count and evaluates that row's action with x replaced by
 * the count. calculateRoundScores walks the rounds in order and counts empty rounds as it goes, so
 * the next scored round is doubled once for each empty round before it. Array positions follow the
 * order of GameState's player list, which the code takes to hold four players.
 */
package be.wellarex.wiezen.helpers;

import android.content.Context;

import be.wellarex.wiezen.database.GameTypeCalculationDao;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.model.GameTypeCalculation;
import be.wellarex.wiezen.model.Player;
import be.wellarex.wiezen.model.Round;
import be.wellarex.wiezen.rules.GameState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ScoreCalculator {

    /**
     * The context is used only to reach the DAO singletons.
     */
    private Context context;

    public ScoreCalculator(Context context) {
        this.context = context;
    }

    /**
     * Loads the game type's calculation rows and applies them to the trick count through
     * evaluateConditions.
     */
    private int evaluateFormula(String gameTypeId, int trickPile) {
        GameTypeDao.getInstance(context).getGameType(gameTypeId);
        ArrayList<GameTypeCalculation> calculations = GameTypeCalculationDao.getInstance(context).getCalculations(gameTypeId);

        return evaluateConditions(calculations, trickPile);
    }

    /**
     * Rows are tried in list order and the first match wins. A failing row continues the loop,
     * while a matching row sets result, and the break after the switch then leaves the loop. If no
     * row matches, the result is 0. Example: with rows "x<8: x*-2" and "x>=8: (x-7)*3", 9 tricks
     * fails the first row and gives (9-7)*3 = 6.
     */
    private int evaluateConditions(ArrayList<GameTypeCalculation> calculations, int trickPile) {
        int result = 0;
        for (GameTypeCalculation calculation : calculations) {

            switch (calculation.getCondition()) {
                case CONDITION_EQUALS:
                    if (trickPile == calculation.getIfValue()) {
                        // Lowercasing first lets "X" be replaced too. Every occurrence is
                        // replaced, so "x*x" with 5 tricks becomes "5*5". The int cast truncates
                        // toward zero, so -2.5 becomes -2.
                        result = (int) ExpressionEvaluator.evaluate(calculation.getAction().toLowerCase().replace("x", Integer.toString(trickPile)));
                    } else {
                        continue;
                    }
                    break;
                case CONDITION_GREATER_THAN:
                    if (trickPile > calculation.getIfValue()) {
                        result = (int) ExpressionEvaluator.evaluate(calculation.getAction().toLowerCase().replace("x", Integer.toString(trickPile)));
                    } else {
                        continue;
                    }
                    break;
                case CONDITION_GREATER_THAN_OR_EQUAL:
                    if (trickPile >= calculation.getIfValue()) {
                        result = (int) ExpressionEvaluator.evaluate(calculation.getAction().toLowerCase().replace("x", Integer.toString(trickPile)));
                    } else {
                        continue;
                    }
                    break;
                case CONDITION_LESS_THAN:
                    if (trickPile < calculation.getIfValue()) {
                        result = (int) ExpressionEvaluator.evaluate(calculation.getAction().toLowerCase().replace("x", Integer.toString(trickPile)));
                    } else {
                        continue;
                    }
                    break;
                case CONDITION_LESS_THAN_OR_EQUAL:
                    if (trickPile <= calculation.getIfValue()) {
                        result = (int) ExpressionEvaluator.evaluate(calculation.getAction().toLowerCase().replace("x", Integer.toString(trickPile)));
                    } else {
                        continue;
                    }
                    break;
            }

            break;
        }
        return result;
    }

    /**
     * Returns a map from each Round object to its four scores, kept in the same order as the input
     * list.
     */
    public LinkedHashMap calculateRoundScores(ArrayList<Round> rounds) {
        LinkedHashMap roundScores = new LinkedHashMap();
        int skippedRounds = 0;

        for (Round round : rounds) {
            Integer[] scores;
            // An empty round scores zero and raises the multiplier for the next non-empty round.
            if (round.isEmpty()) {
                roundScores.put(round, new Integer[]{0, 0, 0, 0});
                skippedRounds++;
            } else if (round.hasBids()) {
                scores = new Integer[]{0, 0, 0, 0};
                if (skippedRounds > 0) {
                    // The multiplier is 2 to the power of skippedRounds: after two empty rounds a
                    // bid of 5 becomes 20. The counter then resets, so the doubling applies to one
                    // round only.
                    scores[0] = round.getBids()[0] * (int) Math.pow(2, skippedRounds);
                    scores[1] = round.getBids()[1] * (int) Math.pow(2, skippedRounds);
                    scores[2] = round.getBids()[2] * (int) Math.pow(2, skippedRounds);
                    scores[3] = round.getBids()[3] * (int) Math.pow(2, skippedRounds);
                    skippedRounds = 0;
                } else {
                    // Without skipped rounds, the round's own bids array is stored, not a copy.
                    scores = round.getBids();
                }

                roundScores.put(round, scores);
            } else if (round.hasScores()) {
                scores = new Integer[]{0, 0, 0, 0};
                // If the first two stored values are both zero or both positive, the first value
                // is scored as a trick count by the game type's formula.
                if ((round.getScores()[0] == 0 && round.getScores()[1] == 0)
                        || (round.getScores()[0] > 0 && round.getScores()[1] > 0)) {
                    scores = calculateScoresForRound(round.getGameTypeId(), round.getPlayers(), round.getScores()[0]);
                } else {
                    List<Integer> indexesFavourableSide = new ArrayList<>();
                    List<Integer> indexesNotPlayedSide = new ArrayList<>();
                    int index = 0;
                    // Splits GameState seats into those in the round and the rest; the two get(1)
                    // calls below need two seats on each side.
                    for (Player player : GameState.getInstance().getPlayers()) {

                        if (round.getPlayers().contains(player)) {
                            indexesFavourableSide.add(index);
                        } else {
                            indexesNotPlayedSide.add(index);
                        }
                        index++;
                    }
                    scores[indexesNotPlayedSide.get(0)] = 0;
                    scores[indexesNotPlayedSide.get(1)] = 0;

                    // The first two values fix the split: with a first value of 0, the round
                    // player who comes first in GameState order gets +10 and the other gets -10;
                    // otherwise the signs swap. The other two seats get 0.
                    if (round.getScores()[0] == 0) {
                        scores[indexesFavourableSide.get(0)] = 10;
                        scores[indexesFavourableSide.get(1)] = -10;
                    } else {
                        scores[indexesFavourableSide.get(0)] = -10;
                        scores[indexesFavourableSide.get(1)] = 10;
                    }
                }
                // The same doubling for skipped empty rounds, applied in place to this round's
                // freshly built array.
                if (skippedRounds > 0) {
                    scores[0] = scores[0] * (int) Math.pow(2, skippedRounds);
                    scores[1] = scores[1] * (int) Math.pow(2, skippedRounds);
                    scores[2] = scores[2] * (int) Math.pow(2, skippedRounds);
                    scores[3] = scores[3] * (int) Math.pow(2, skippedRounds);
                    skippedRounds = 0;
                }
                roundScores.put(round, scores);
            } else { //calculate bids scores
                // Reaching here means isEmpty was false and the round has neither bids nor scores,
                // so gameTypeId, players and numberOfBids are all set. numberOfBids is passed on
                // as the trick count.
                scores = calculateScoresForRound(round.getGameTypeId(), round.getPlayers(), round.getNumberOfBids());
                if (skippedRounds > 0) {
                    scores[0] = scores[0] * (int) Math.pow(2, skippedRounds);
                    scores[1] = scores[1] * (int) Math.pow(2, skippedRounds);
                    scores[2] = scores[2] * (int) Math.pow(2, skippedRounds);
                    scores[3] = scores[3] * (int) Math.pow(2, skippedRounds);
                    skippedRounds = 0;
                }
                roundScores.put(round, scores);
            }
        }
        return roundScores;
    }

    /**
     * Score table for 0 to 13 tricks; 1 player is one against three, 2 is two against two.
     */
    public List buildScoreTable(ArrayList<GameTypeCalculation> tableCalculations, int numberOfPlayers) {
        // Holds one String[4] row per trick count, indexed by that count.
        List tableScores = new ArrayList<String[]>();
        // Fourteen rows, for 0 to 13 tricks inclusive.
        for (int i = 0; i <= 13; i++) {
            String[] score = new String[]{"0", "0", "0", "0"};

            // The rows are applied directly, with no game type lookup, so unsaved rules can be
            // previewed.
            int singleScore = evaluateConditions(tableCalculations, i);

            if (numberOfPlayers == 1) {
                score[0] = Integer.toString(singleScore);
                // Integer division truncates before negation: a single score of 10 gives 10*1/3 =
                // 3, so each other seat shows -3.
                String scoreOtherPlayers = Integer.toString((singleScore * 1 / 3) * -1);
                score[1] = scoreOtherPlayers;
                score[2] = scoreOtherPlayers;
                score[3] = scoreOtherPlayers;
            }
            // The two partners both get the score and the other two get its negation; 6 gives 6,
            // 6, -6, -6. Any other player count leaves the row all "0".
            if (numberOfPlayers == 2) {
                score[0] = Integer.toString(singleScore);
                score[1] = Integer.toString(singleScore);
                score[2] = Integer.toString((singleScore * 2 / 2) * -1);
                score[3] = Integer.toString((singleScore * 2 / 2) * -1);
            }
            tableScores.add(score);
        }

        return tableScores;
    }

    /**
     * Each party member gets the formula score. Each other seat gets
     * -(partySize*score)/(4-partySize), with integer division. Example: a party of one scoring 10
     * gives the others -(10/3) = -3 each; a party of two scoring 6 gives the others -6.
     */
    public Integer[] calculateScoresForRound(String gameTypeId, ArrayList<Player> playersParty, int numberOfTricks) {
        Integer[] scores = new Integer[]{0, 0, 0, 0};
        // Positions follow GameState order, and membership uses Player.equals, which compares ids
        // only.
        ArrayList<Player> playersTotal = GameState.getInstance().getPlayers();
        int index = 0;
        int scoreParty = evaluateFormula(gameTypeId, numberOfTricks);
        for (Player player : playersTotal) {
            if (playersParty.contains(player)) {
                scores[index] = scoreParty;
            } else {
                scores[index] = ((playersParty.size() * scoreParty) / (4 - playersParty.size())) * -1;
            }
            index++;
        }
        return scores;
    }
}
