/*
 * Checks how ScoreCalculator turns a list of conditions into a per-trick score table and a list of
 * rounds into per-round scores for four players. setUp clears the singletons and gives the four
 * players to a fresh GameState, which supplies the four columns. The last test also stores the
 * conditions in the calculation DAO under type t, so that the rounds of that type can find them.
 */
package be.wellarex.wiezen.helpers;

import be.wellarex.wiezen.Singletons;
import be.wellarex.wiezen.database.GameTypeCalculationDao;
import be.wellarex.wiezen.model.Condition;
import be.wellarex.wiezen.model.GameTypeCalculation;
import be.wellarex.wiezen.model.Player;
import be.wellarex.wiezen.model.Round;
import be.wellarex.wiezen.rules.GameState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScoreCalculatorTest {

    private final ScoreCalculator calculator = new ScoreCalculator(RuntimeEnvironment.getApplication());
    private final ArrayList<Player> players = new ArrayList<>(Arrays.asList(
            new Player(0, "Ann"), new Player(1, "Bob"), new Player(2, "Cas"), new Player(3, "Dirk")));

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        GameState.getInstance().setPlayers(players);
    }

    private static GameTypeCalculation calculation(Condition condition, int value, String action) {
        GameTypeCalculation calculation = new GameTypeCalculation();
        calculation.setCondition(condition);
        calculation.setIfValue(value);
        calculation.setAction(action);
        return calculation;
    }

    /**
     * Conditions are checked in list order. For example, 13 tricks matches equals 13 first and
     * scores 100, even though 13 also satisfies greater than or equal to 5.
     */
    private static ArrayList<GameTypeCalculation> conditions() {
        return new ArrayList<>(Arrays.asList(calculation(Condition.CONDITION_EQUALS, 13, "100"),
                calculation(Condition.CONDITION_GREATER_THAN_OR_EQUAL, 5, "X * 2"),
                calculation(Condition.CONDITION_LESS_THAN_OR_EQUAL, 1, "-9")));
    }

    @Test
    public void theFirstMatchingConditionWinsAndNoMatchGivesZero() {
        // With one scoring player there is a row for each trick count from 0 to 13, hence 14 rows.
        // Each of the other three players takes minus a third of the score, so 100 gives -33 and
        // 12 gives -4.
        List<String[]> table = calculator.buildScoreTable(conditions(), 1);
        assertEquals(14, table.size());
        assertArrayEquals(new String[] {"100", "-33", "-33", "-33"}, table.get(13));
        assertArrayEquals(new String[] {"12", "-4", "-4", "-4"}, table.get(6));
        // Three tricks matches none of the conditions, so every player scores 0.
        assertArrayEquals(new String[] {"0", "0", "0", "0"}, table.get(3));
        // One trick matches only the less than or equal to 1 row, giving -9 for the player and 3
        // for each of the others.
        assertArrayEquals(new String[] {"-9", "3", "3", "3"}, table.get(1));
    }

    @Test
    public void twoPlayersScoreAlikeAndTheOtherTwoTakeTheNegation() {
        // Row 6 scores 12 through X * 2. With two players, both get 12 and the other two get -12,
        // so the row sums to zero.
        assertArrayEquals(new String[] {"12", "12", "-12", "-12"}, (String[]) calculator.buildScoreTable(conditions(), 2).get(6));
    }

    @Test
    public void skippedRoundsDoubleTheNextPlayedRoundOnceEach() {
        for (GameTypeCalculation calculation : conditions()) {
            GameTypeCalculationDao.getInstance(RuntimeEnvironment.getApplication()).insertCalculation("t", calculation);
        }
        // Manual rounds carry one score per player. The tricks round has Ann alone at 6 tricks,
        // which the stored conditions score as 12.
        Round manual = new Round("t", players, new Integer[] {4, -4, 2, -2});
        Round tricks = new Round("t", new ArrayList<>(players.subList(0, 1)), 6);
        Round misery = new Round();
        misery.updateWithScores("t", new ArrayList<>(players.subList(1, 3)), new Integer[] {0, 3});
        Round manualAgain = new Round("t", players, new Integer[] {1, -1, 0, 0});
        ArrayList<Round> rounds = new ArrayList<>(Arrays.asList(new Round(), manual, new Round(), new Round(), tricks,
                new Round(), misery, manualAgain));

        // The values are read by position, so the test relies on one entry per round, in round
        // order.
        List<Integer[]> scores = new ArrayList<Integer[]>(calculator.calculateRoundScores(rounds).values());

        assertArrayEquals(new Integer[] {0, 0, 0, 0}, scores.get(0));
        // One skipped round comes before this one, so 4, -4, 2, -2 are doubled.
        assertArrayEquals(new Integer[] {8, -8, 4, -4}, scores.get(1));
        // Two skipped rounds double the scores twice: 12 becomes 48 and each -4 becomes -16.
        assertArrayEquals(new Integer[] {48, -16, -16, -16}, scores.get(4));
        // One skipped round also comes before this one, and only Bob and Cas, the round's players,
        // score.
        assertArrayEquals(new Integer[] {0, 20, -20, 0}, scores.get(6));
        // This round is played directly after the misery round with no skip between them, so its
        // scores pass through unchanged; skips that were already used are not counted again.
        assertArrayEquals(new Integer[] {1, -1, 0, 0}, scores.get(7));
    }
}
