/*
 * Drives the GameState singleton through played and skipped rounds. The tests check whose turn it
 * is to deal, how many skipped rounds follow the last played one, and that totals and per-round
 * scores follow a removed round. Before each test, setUp clears the singleton and sets the four
 * players.
 */
package be.wellarex.wiezen.rules;

import android.app.Activity;

import be.wellarex.wiezen.Singletons;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

    private final ArrayList<Player> players = new ArrayList<>(Arrays.asList(
            new Player(0, "Ann"), new Player(1, "Bob"), new Player(2, "Cas"), new Player(3, "Dirk")));
    private final GameType type = new GameType("t", "");
    private GameState game;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        game = GameState.getInstance();
        game.setPlayers(players);
    }

    /**
     * Each played round includes all four players, with one point value each in player order.
     */
    private void playRound(Integer... points) {
        game.addRoundWithScores(type, players, points);
    }

    @Test
    public void playedRoundsPassTheTurnOnAndSkippedOnesDoNot() {
        // A skipped round at the start leaves Ann, at index 0, as dealer.
        game.addEmptyRound();
        assertEquals(players.get(0), game.getDealer());
        game.setDealer(2);
        playRound(0, 0, 0, 0);
        // After a played round, dealer index 2 moves to 3; after the next one it wraps from 3 back
        // to 0.
        assertEquals(players.get(3), game.getDealer());
        playRound(0, 0, 0, 0);
        assertEquals(players.get(0), game.getDealer());
    }

    @Test
    public void onlySkippedRoundsAfterTheLastPlayedRoundAreCounted() {
        // An empty game has no trailing skipped rounds.
        assertEquals(0, (int) game.countTrailingSkippedRounds());
        game.addEmptyRound();
        playRound(0, 0, 0, 0);
        assertEquals(0, (int) game.countTrailingSkippedRounds());
        game.addEmptyRound();
        game.addEmptyRound();
        assertEquals(2, (int) game.countTrailingSkippedRounds());
    }

    @Test
    public void removingARoundDropsTheCachedScores() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        playRound(4, -4, 0, 0);
        playRound(1, 1, -1, -1);
        // Reading the totals and round scores first fills any cache, so the checks after
        // removeRound show that it was dropped: Ann's total goes from 4 + 1 = 5 to 1.
        assertEquals(5, (int) game.getTotals(activity)[0]);
        assertEquals(2, game.getRoundScores(activity).size());
        game.removeRound(0);
        assertEquals(1, (int) game.getTotals(activity)[0]);
        assertEquals(1, game.getRoundScores(activity).size());
    }
}
