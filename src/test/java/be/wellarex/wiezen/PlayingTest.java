/*
 * Plays whole rounds on OverviewActivity through its dialogs and checks the running totals, the
 * dealer marker, the skip counter and the rounds tab. startGame types four names on MainActivity,
 * presses start and builds OverviewActivity from the captured intent; every later helper reads the
 * overview field it sets. A round is a chain of dialogs, going type, then players, then tricks or
 * points, and each step clicks a button on dialog, which always returns the latest dialog shown,
 * so the helpers must be called in that order. idle runs after each click so the next dialog
 * exists before it is looked up.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import be.wellarex.whist.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays a game on OverviewActivity as a user does: the buttons, the dialogs and their fields.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingTest {

    private static final int[] NAME_FIELDS = {R.id.content_main_player1_edittext, R.id.content_main_player2_edittext,
            R.id.content_main_player3_edittext, R.id.content_main_player4_edittext};
    /**
     * The player panels on the first overview page in seating order; totals and alpha read them by
     * index 0 to 3.
     */
    private static final int[] PLAYERS = {R.id.overview_page1_fragment_player1_layout, R.id.overview_page1_fragment_player2_layout,
            R.id.overview_page1_fragment_player3_layout, R.id.overview_page1_fragment_player4_layout};
    /**
     * Checkbox and field ids of the player and per-player points dialogs, indexed by player from 0
     * to 3.
     */
    private static final int[] BOXES = {R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4};
    private static final int[] FIELDS = {R.id.edittext1, R.id.edittext2, R.id.edittext3, R.id.edittext4};

    /**
     * Kept so that recreate can be called; overview must be reassigned from it afterwards.
     */
    private ActivityController<OverviewActivity> controller;
    private OverviewActivity overview;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    private static MainActivity typeNamesAndStart(String... names) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // names needs four entries, each typed into the matching name field before the start
        // button is pressed.
        for (int i = 0; i < 4; i++) ((EditText) main.findViewById(NAME_FIELDS[i])).setText(names[i]);
        main.findViewById(R.id.activity_main_floating_button).performClick();
        return main;
    }

    private void startGame() {
        Intent intent = shadowOf(typeNamesAndStart("Ann", "Bob", "Cas", "Dirk")).getNextStartedActivity();
        controller = Robolectric.buildActivity(OverviewActivity.class, intent).setup();
        overview = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View button(int which) {
        return dialog().getButton(which);
    }

    private static void click(int which) {
        button(which).performClick();
        idle();
    }

    private static void type(int field, String text) {
        ((EditText) dialog().findViewById(field)).setText(text);
    }

    private void tap(int id) {
        overview.findViewById(id).performClick();
        idle();
    }

    private String totals() {
        // Joins the four points labels with single spaces in seating order, giving strings such as
        // 3 3 -3 -3.
        StringBuilder totals = new StringBuilder();
        for (int player : PLAYERS) {
            View layout = overview.findViewById(player);
            totals.append(((TextView) layout.findViewById(R.id.player_points_item_points_textview)).getText()).append(' ');
        }
        return totals.toString().trim();
    }

    private float alpha(int player) {
        // The dealer's avatar is drawn at alpha 1 and every other at 0.2, so alpha tells who
        // deals.
        return overview.findViewById(PLAYERS[player]).findViewById(R.id.player_points_item_avater_image).getAlpha();
    }

    private void chooseType(String name) {
        tap(R.id.overview_page1_fragment_end_round_button);
        RadioGroup group = (RadioGroup) dialog().findViewById(R.id.radiogroup);
        // Types are matched by their visible label, so a name that no radio shows leaves nothing
        // checked.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton type = (RadioButton) group.getChildAt(i);
            if (type.getText().toString().equals(name)) type.setChecked(true);
        }
        click(DialogInterface.BUTTON_POSITIVE);
    }

    private void choosePlayers(int... players) {
        for (int player : players) ((CheckBox) dialog().findViewById(BOXES[player])).setChecked(true);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * A full round for types scored by one trick count: choose the type, tick the players, type
     * the tricks into the single field, confirm.
     */
    private void playRound(String type, String tricks, int... players) {
        chooseType(type);
        choosePlayers(players);
        type(R.id.edittext, tricks);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Misery with two asks for a separate trick count per player, in edittext1 and edittext2,
     * instead of the single field.
     */
    private void playMiseryWithTwo(String first, String second) {
        chooseType("Misery with two");
        choosePlayers(0, 1);
        type(R.id.edittext1, first);
        type(R.id.edittext2, second);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * answer is the dialog button to press: negative cancels the skip, positive records it.
     */
    private void skipRound(int answer) {
        tap(R.id.overview_page1_fragment_skip_round_button);
        click(answer);
    }

    private String skippedText() {
        return ((TextView) overview.findViewById(R.id.overview_page1_fragment_skipped_rounds_textview)).getText().toString();
    }

    /**
     * Moves the pager to its second page, where the rounds list is, and idles so its rows are
     * bound.
     */
    private RecyclerView showRounds() {
        ((ViewPager) overview.findViewById(R.id.activity_overview_viewpager)).setCurrentItem(1);
        idle();
        return (RecyclerView) overview.findViewById(R.id.overview_page2_fragment_recyclerview);
    }

    /**
     * Gives the type label and the points of the first and third players for that round.
     */
    private static String row(RecyclerView rounds, int position) {
        View row = rounds.getChildAt(position);
        return ((TextView) row.findViewById(R.id.list_item_round_type_textview)).getText() + " "
                + ((TextView) row.findViewById(R.id.list_item_round_player1_points_textview)).getText() + " "
                + ((TextView) row.findViewById(R.id.list_item_round_player3_points_textview)).getText();
    }

    @Test
    public void fourNamesStartAGameWithZeroTotalsAndTheFirstPlayerDealing() {
        startGame();
        assertEquals("Ann", ((TextView) overview.findViewById(PLAYERS[0]).findViewById(R.id.player_points_item_name_textview)).getText().toString());
        assertEquals("Dirk", ((TextView) overview.findViewById(PLAYERS[3]).findViewById(R.id.player_points_item_name_textview)).getText().toString());
        assertEquals("0 0 0 0", totals());
        assertEquals(1f, alpha(0), 0f);
        // Only the first player, the initial dealer, is at full alpha.
        assertEquals(0.2f, alpha(1), 0.001f);
    }

    @Test
    public void aBlankNameShowsAToastAndOpensNothing() {
        MainActivity main = typeNamesAndStart("Ann", " ", "Cas", "Dirk");
        assertEquals(main.getString(R.string.fill_in_player_names), ShadowToast.getTextOfLatestToast());
        // A name made of one space counts as blank, so no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tappingAnAvatarMakesThatPlayerTheDealer() {
        startGame();
        // Tapping the third player's avatar moves full alpha from the first player to that player.
        overview.findViewById(PLAYERS[2]).findViewById(R.id.player_points_item_avater_image).performClick();
        assertEquals(1f, alpha(2), 0f);
        assertEquals(0.2f, alpha(0), 0.001f);
        assertEquals(overview.getString(R.string.dealer_changed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skippedRoundsAreCountedAndDoubleTheNextRound() {
        startGame();
        // A cancelled skip is not counted.
        skipRound(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", skippedText());
        skipRound(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1 round passed", skippedText());
        skipRound(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2 rounds passed", skippedText());
        // Ask and join with 9 tricks scores 3 each for two players, as the next test shows; after
        // two skips it scores 12, which is 3 doubled twice, and the skip counter clears.
        playRound("Ask and join", "9", 0, 1);
        assertEquals("12 12 -12 -12", totals());
        assertEquals("", skippedText());
    }

    @Test
    public void aTrickCountRoundNeedsExactlyThePlayersOfItsTypeAndScoresByItsConditions() {
        startGame();
        chooseType("Ask and join");
        ((CheckBox) dialog().findViewById(BOXES[0])).setChecked(true);
        // For Ask and join the confirm button is enabled only at exactly two ticks; one or three
        // leave it off.
        assertFalse(button(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((CheckBox) dialog().findViewById(BOXES[1])).setChecked(true);
        assertTrue(button(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((CheckBox) dialog().findViewById(BOXES[2])).setChecked(true);
        assertFalse(button(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((CheckBox) dialog().findViewById(BOXES[2])).setChecked(false);
        click(DialogInterface.BUTTON_POSITIVE);
        // The trick dialog opens with confirm disabled until a count is typed.
        assertFalse(button(DialogInterface.BUTTON_POSITIVE).isEnabled());
        type(R.id.edittext, "20");
        // A count above 13 is replaced by 13.
        assertEquals("13", ((EditText) dialog().findViewById(R.id.edittext)).getText().toString());
        type(R.id.edittext, "9");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("3 3 -3 -3", totals());
        // After the round the deal passes to the next player, index 1.
        assertEquals(1f, alpha(1), 0f);
    }

    @Test
    public void miseryWithTwoScoresEachOfItsThreeOutcomes() {
        startGame();
        // Totals add up across rounds: both at zero gives +5 to the two players and -5 to the
        // others, 2 and 1 then takes 5 back from each player, and 3 and 0 gives -10 to the first
        // and +10 to the second.
        playMiseryWithTwo("0", "0");
        assertEquals("5 5 -5 -5", totals());
        playMiseryWithTwo("2", "1");
        assertEquals("0 0 0 0", totals());
        playMiseryWithTwo("3", "0");
        assertEquals("-10 10 0 0", totals());
    }

    @Test
    public void pointsByHandMustAddUpToZeroAndChangeTheTotals() {
        startGame();
        chooseType("Go alone");
        choosePlayers(0);
        // Neutral on the trick dialog swaps it for one points field per player.
        click(DialogInterface.BUTTON_NEUTRAL);
        type(FIELDS[0], "30");
        // Keys are appended one at a time, and a minus typed after the digits ends up in front,
        // giving -10.
        for (char key : "10-".toCharArray()) ((EditText) dialog().findViewById(FIELDS[1])).append(String.valueOf(key));
        assertEquals("-10", ((EditText) dialog().findViewById(FIELDS[1])).getText().toString());
        type(FIELDS[2], "-10");
        // 30, -10, -10 and an empty field do not sum to zero, so confirm stays off; -5 still
        // leaves 5 over, and only -10 brings the sum to 0.
        assertFalse(button(DialogInterface.BUTTON_POSITIVE).isEnabled());
        type(FIELDS[3], "-5");
        assertFalse(button(DialogInterface.BUTTON_POSITIVE).isEnabled());
        type(FIELDS[3], "-10");
        assertTrue(button(DialogInterface.BUTTON_POSITIVE).isEnabled());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("30 -10 -10 -10", totals());
    }

    @Test
    public void previousAndCancelGoBackOneStepKeepingTheEarlierChoice() {
        startGame();
        chooseType("Troel");
        choosePlayers(1, 3);
        // Negative on the trick dialog steps back to the players dialog with 1 and 3 still ticked;
        // negative again steps back to the type list with Troel still checked.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(((CheckBox) dialog().findViewById(BOXES[1])).isChecked());
        assertTrue(((CheckBox) dialog().findViewById(BOXES[3])).isChecked());
        assertFalse(((CheckBox) dialog().findViewById(BOXES[0])).isChecked());
        click(DialogInterface.BUTTON_NEGATIVE);
        RadioGroup group = (RadioGroup) dialog().findViewById(R.id.radiogroup);
        assertEquals("Troel", ((RadioButton) dialog().findViewById(group.getCheckedRadioButtonId())).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        click(DialogInterface.BUTTON_POSITIVE);
        // Neutral opens the per-player points form, and negative from there returns to the single
        // trick field.
        click(DialogInterface.BUTTON_NEUTRAL);
        click(DialogInterface.BUTTON_NEGATIVE);
        type(R.id.edittext, "8");
        click(DialogInterface.BUTTON_POSITIVE);
        // Troel with 8 tricks for players 1 and 3 gives them 4 each and the other two -4.
        assertEquals("-4 4 -4 4", totals());
    }

    @Test
    public void theRoundsTabListsEachRound() {
        startGame();
        playRound("Ask and join", "9", 0, 1);
        skipRound(DialogInterface.BUTTON_POSITIVE);
        playMiseryWithTwo("0", "2");
        RecyclerView rounds = showRounds();
        // One row per round, the skipped one included, in the order played.
        assertEquals(3, rounds.getChildCount());
        assertEquals("Ask and join (9 tricks) 3 -3", row(rounds, 0));
        // A skipped round is listed as skipped, with 0 points for each player shown.
        assertEquals("skipped 0 0", row(rounds, 1));
        assertEquals("Misery with two (0 tricks & 2 tricks) 20 0", row(rounds, 2));
    }

    @Test
    public void afterARecreationSwitchingTabsRefreshesThePageShown() {
        startGame();
        // recreate builds a new activity instance, so overview is reassigned; otherwise later
        // lookups would hit the destroyed one.
        overview = controller.recreate().get();
        idle();
        playRound("Ask and join", "9", 0, 1);
        RecyclerView rounds = showRounds();
        // The round played after the recreation shows up, so switching tabs rebinds the page
        // shown.
        assertEquals(1, rounds.getChildCount());
        assertEquals("Ask and join (9 tricks) 3 -3", row(rounds, 0));
    }

    @Test
    public void deletingARoundRemovesItAndTheTotalsFollow() {
        startGame();
        playRound("Ask and join", "9", 0, 1);
        playRound("Misery", "0", 2);
        RecyclerView rounds = showRounds();
        // Clicking the first row offers to delete that round, and positive confirms.
        rounds.getChildAt(0).performClick();
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, rounds.getChildCount());
        // Misery by player 2 with 0 tricks scored -5 for the first player and 15 for the third;
        // once the Ask and join round is removed, the totals equal that round alone, -5 -5 15 -5.
        assertEquals("Misery (0 tricks) -5 15", row(rounds, 0));
        ((ViewPager) overview.findViewById(R.id.activity_overview_viewpager)).setCurrentItem(0);
        idle();
        assertEquals("-5 -5 15 -5", totals());
    }

    @Test
    public void leavingAsksFirst() {
        startGame();
        overview.onBackPressed();
        // Back opens a confirmation, and negative keeps the game open.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(overview.isFinishing());
        // The up item, android.R.id.home, asks the same question, and positive leaves.
        overview.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(overview.isFinishing());
    }
}
