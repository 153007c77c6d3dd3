/*
 * Caches a game's per-round scores and its per-seat totals. Each cache is filled on first request
 * and kept until clear. While a cache is set, the rounds argument is ignored, so callers must call
 * clear after the rounds change.
 */
package be.wellarex.wiezen.model;

import android.app.Activity;

import be.wellarex.wiezen.helpers.ScoreCalculator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

    private LinkedHashMap roundScores;
    /**
     * Sum of the roundScores arrays; null until getTotals fills it.
     */
    private Integer[] cachedTotals;

    public void clear() {
        cachedTotals = null;
        roundScores = null;
    }

    public Integer[] getTotals(Activity context, ArrayList<Round> rounds) {

        Integer[] totals;

        if (cachedTotals != null) {
            // The cached array itself is returned, so a caller that changes it changes the cache.
            totals = cachedTotals;
        } else {
            if (roundScores == null) {
                // Fills the round-score cache as well, which getRoundScores shares.
                roundScores = new ScoreCalculator(context).calculateRoundScores(rounds);
            }
            totals = new Integer[]{0, 0, 0, 0};
            // Adds each round's four entries into the matching seat; each value is an Integer[4]
            // from ScoreCalculator.
            for (Object roundScoreObject : roundScores.entrySet()) {
                Map.Entry roundScore = (Map.Entry) roundScoreObject;
                Integer[] scores = (Integer[]) roundScore.getValue();
                totals[0] = totals[0] + scores[0];
                totals[1] = totals[1] + scores[1];
                totals[2] = totals[2] + scores[2];
                totals[3] = totals[3] + scores[3];
            }

            cachedTotals = totals;
        }

        return totals;
    }

    public LinkedHashMap getRoundScores(Activity context, ArrayList<Round> rounds) {
        if (roundScores != null) {
            return roundScores;
        } else {
            roundScores = new ScoreCalculator(context).calculateRoundScores(rounds);
            return roundScores;
        }
    }
}
