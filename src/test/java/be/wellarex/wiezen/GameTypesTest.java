/*
 * Drives MainActivity, GameTypeListActivity and GameTypeActivity under Robolectric the way a user
 * would, and checks the results both on screen and through GameTypeDao and GameTypeCalculationDao.
 * Each test starts from Singletons.reset and a freshly built MainActivity, whose DAO already holds
 * the twelve default types the tests count on. openList must run before any helper that touches
 * the list, because it is what sets the list controller. Helpers chain as openList, then create or
 * edit to get a form, then fill, condition and save. idle follows each step that posts work to the
 * main looper, so views and dialogs have caught up before an assertion reads them.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import be.wellarex.whist.R;
import be.wellarex.wiezen.database.GameTypeCalculationDao;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.GameTypeCalculation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lists, creates, edits, deletes, resets and tries out game types as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTypesTest {

    /**
     * The four condition slots of the type form, picked by the slot argument of condition from 0
     * to 3; each slot holds a value field, an operator spinner and a formula field.
     */
    private static final int[] CONDITIONS = {R.id.activity_game_type_calculation_item1, R.id.activity_game_type_calculation_item2,
            R.id.activity_game_type_calculation_item3, R.id.activity_game_type_calculation_item4};

    /**
     * Built fresh in setUp; its toolbar menu is the way into the type list, and it serves as the
     * context for the DAOs.
     */
    private MainActivity main;
    /**
     * Set by openList and read by rows, row, create and edit, so those helpers fail on a null
     * controller if openList has not run first.
     */
    private ActivityController<GameTypeListActivity> list;
    /**
     * Obtained through getInstance; tests write to it directly to set up state and read from it to
     * check what the forms saved.
     */
    private GameTypeDao dao;

    @Before
    public void setUp() throws Exception {
        // Runs before MainActivity is built, so the activity and the DAO fetched next both come
        // after the reset.
        Singletons.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dao = GameTypeDao.getInstance(main);
    }

    private static void idle() {
        // Runs every task queued on the main looper, so adapter binding, dialog clicks and
        // activity starts finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GameTypeListActivity openList() {
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings));
        // Picking the settings item only records an intent to start the list; that intent is taken
        // from the shadow and built into a real activity, and idle lets the RecyclerView bind its
        // rows.
        list = Robolectric.buildActivity(GameTypeListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        return list.get();
    }

    private RecyclerView rows() {
        return (RecyclerView) list.get().findViewById(R.id.content_settings_list);
    }

    private View row(String name) {
        // The row position comes from the order of dao.getAll, which matches the screen only while
        // the list shows types in that same order; a name that is not stored gives null from
        // stored and a position of -1.
        int position = dao.getAll().indexOf(stored(name));
        // A RecyclerView only keeps holders for laid-out positions, so the row is scrolled into
        // view and the looper idled before its holder is looked up.
        rows().scrollToPosition(position);
        idle();
        return rows().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private GameTypeActivity open(Intent intent) {
        // Builds the form from the intent the list fired, so the form gets whatever extras the
        // list attached for create or edit.
        GameTypeActivity form = Robolectric.buildActivity(GameTypeActivity.class, intent).setup().get();
        idle();
        return form;
    }

    private GameTypeActivity create() {
        // The list's action button starts a blank form; open builds it from the captured intent.
        list.get().findViewById(R.id.activity_settings_action_button).performClick();
        return open(shadowOf(list.get()).getNextStartedActivity());
    }

    private GameTypeActivity edit(String name) {
        // Clicking a row starts the form for that type; open builds it from the captured intent.
        row(name).performClick();
        return open(shadowOf(list.get()).getNextStartedActivity());
    }

    private static void fill(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    private static void fill(GameTypeActivity form, int id, String text) {
        // Searches from the content root so that any field on the form can be reached by its id.
        fill(form.findViewById(android.R.id.content), id, text);
    }

    /**
     * operator is a spinner position, not a symbol; a slot whose formula stays empty is left out
     * of what gets saved, as the validation and edit tests show.
     */
    private static void condition(GameTypeActivity form, int slot, String value, int operator, String formula) {
        View condition = form.findViewById(CONDITIONS[slot]);
        fill(condition, R.id.activity_game_type_condition_edittext, value);
        ((Spinner) condition.findViewById(R.id.activity_game_type_condition_spinner)).setSelection(operator);
        fill(condition, R.id.activity_game_type_action_edittext, formula);
    }

    private static void save(GameTypeActivity form) {
        // Fires the save menu item as a tap would; the outcome shows as a toast and, on success,
        // as the form finishing.
        shadowOf(form).clickMenuItem(R.id.action_save_gametype);
    }

    private static AlertDialog dialog() {
        // Returns the most recent dialog shown anywhere, so call it right after the action that
        // opens the dialog you want.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void yes() {
        // Confirms the latest dialog, then idles so the confirmed action completes before anything
        // is asserted.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private GameType stored(String name) {
        // Linear search by exact name over a fresh getAll result; it returns null when no type has
        // that name, which the tests use to prove a delete or reset removed it.
        for (Object type : dao.getAll()) if (((GameType) type).getName().equals(name)) return (GameType) type;
        return null;
    }

    @Test
    public void theListShowsTheTypesByNameWithMiseryWithTwoGreyedAndNoDescriptionMarked() {
        // The lower-case name comes out above Abondance even though a capital sorts before a
        // lower-case letter in plain char order, so the list does not use a raw case-sensitive
        // order; the empty description shows the no_description text.
        dao.insertGameType(new GameType("aardvark", ""));
        openList();
        RecyclerView rows = rows();
        assertEquals("aardvark", text(rows.getChildAt(0), R.id.list_item_gametype_title_textview));
        assertEquals(main.getString(R.string.no_description), text(rows.getChildAt(0), R.id.list_item_gametype_description_textview));
        assertEquals("Abondance", text(rows.getChildAt(1), R.id.list_item_gametype_title_textview));
        // Misery with two is shown read-only, with a grey title and no pencil, while an editable
        // default such as Troel keeps its pencil.
        View misery = row("Misery with two");
        assertEquals(main.getResources().getColor(R.color.textGrey), ((TextView) misery.findViewById(R.id.list_item_gametype_title_textview)).getCurrentTextColor());
        assertEquals(View.GONE, misery.findViewById(R.id.list_item_gametype_pencil_image).getVisibility());
        assertEquals(View.VISIBLE, row("Troel").findViewById(R.id.list_item_gametype_pencil_image).getVisibility());
    }

    @Test
    public void aNewTypeIsSavedWithItsConditionsAndListed() {
        openList();
        GameTypeActivity form = create();
        fill(form, R.id.activity_game_type_title_edittext, "Pairs");
        fill(form, R.id.activity_game_type_description_edittext, "Two together");
        ((RadioButton) form.findViewById(R.id.activity_game_type_2player_radio)).setChecked(true);
        // Only slot 1 is filled, with value 8, operator position 2 and formula x - 6, so exactly
        // one calculation is saved and its condition ordinal equals that spinner position.
        condition(form, 1, "8", 2, "x - 6");
        save(form);
        assertEquals(form.getString(R.string.type_added), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        GameType pairs = stored("Pairs");
        assertEquals(2, pairs.getNumberOfPlayers());
        ArrayList<GameTypeCalculation> calculations = GameTypeCalculationDao.getInstance(form).getCalculations(pairs.getGameTypeId());
        assertEquals(1, calculations.size());
        assertEquals("x - 6", calculations.get(0).getAction());
        assertEquals(2, (int) calculations.get(0).getConditionOrdinal());
        // The list is paused and resumed before the new row is checked, as happens when a user
        // comes back from the form.
        list.pause().resume();
        idle();
        assertEquals("Two together", text(row("Pairs"), R.id.list_item_gametype_description_textview));
    }

    @Test
    public void aTypeWithoutTitlePlayerCountOrConditionIsNotSaved() {
        openList();
        GameTypeActivity form = create();
        // Validation stops at the first missing item and names it in a toast: first the name, then
        // the player count, then a calculation.
        save(form);
        assertEquals(form.getString(R.string.name_obligated), ShadowToast.getTextOfLatestToast());
        fill(form, R.id.activity_game_type_title_edittext, "Pairs");
        save(form);
        assertEquals(form.getString(R.string.select_how_many_players), ShadowToast.getTextOfLatestToast());
        ((RadioButton) form.findViewById(R.id.activity_game_type_1player_radio)).setChecked(true);
        // A condition value with an empty formula does not count as a calculation.
        condition(form, 0, "8", 0, "");
        save(form);
        assertEquals(form.getString(R.string.calculation_obligated), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Still only the twelve defaults, so none of the failed saves wrote a type.
        assertEquals(12, dao.getAll().size());
    }

    @Test
    public void editingLoadsTheTypeAndSavingReplacesItsConditions() {
        openList();
        GameTypeActivity form = edit("Troel");
        assertEquals("Troel", ((EditText) form.findViewById(R.id.activity_game_type_title_edittext)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.activity_game_type_2player_radio)).isChecked());
        // Troel's slot 2 loads with value 8; emptying its formula drops that condition on save,
        // leaving two calculations.
        View third = form.findViewById(CONDITIONS[2]);
        assertEquals("8", text(third, R.id.activity_game_type_condition_edittext));
        fill(form, R.id.activity_game_type_description_edittext, "Three aces");
        fill(third, R.id.activity_game_type_action_edittext, "");
        save(form);
        assertEquals(form.getString(R.string.type_saved), ShadowToast.getTextOfLatestToast());
        GameType troel = stored("Troel");
        assertEquals("Three aces", troel.getDescription());
        assertEquals(2, GameTypeCalculationDao.getInstance(form).getCalculations(troel.getGameTypeId()).size());
    }

    @Test
    public void miseryWithTwoOpensReadOnly() {
        openList();
        GameTypeActivity form = edit("Misery with two");
        // Every input is disabled, and the info and test buttons are INVISIBLE rather than GONE,
        // so the layout keeps their space.
        assertFalse(form.findViewById(R.id.activity_game_type_title_edittext).isEnabled());
        assertFalse(form.findViewById(R.id.activity_game_type_1player_radio).isEnabled());
        assertFalse(form.findViewById(CONDITIONS[0]).findViewById(R.id.activity_game_type_action_edittext).isEnabled());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.activity_game_type_jnfo_button).getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.activity_game_type_test_button).getVisibility());
        // The options menu is built into an empty RoboMenu, and finding no items there shows that
        // neither save nor delete is offered for this type.
        RoboMenu menu = new RoboMenu(form);
        form.onCreateOptionsMenu(menu);
        assertEquals(0, menu.size());
    }

    @Test
    public void deletingRemovesTheTypeAndItsConditions() {
        openList();
        // The id is read before the delete, because stored returns null afterwards.
        String id = stored("Troel").getGameTypeId();
        GameTypeActivity form = edit("Troel");
        shadowOf(form).clickMenuItem(R.id.action_delete_gametype);
        yes();
        assertTrue(form.isFinishing());
        assertNull(stored("Troel"));
        // After the delete, the calculation DAO returns null rather than an empty list for the
        // removed id.
        assertNull(GameTypeCalculationDao.getInstance(form).getCalculations(id));
    }

    @Test
    public void resetBringsBackTheDefaults() {
        // A custom type is added and a default removed first, so reset has to drop Pairs and also
        // bring Troel back.
        dao.insertGameType(new GameType("Pairs", ""));
        dao.deleteGameType(stored("Troel"));
        openList();
        shadowOf(list.get()).clickMenuItem(R.id.action_reset);
        assertEquals(main.getString(R.string.reset_gametype_database),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        yes();
        assertEquals(12, rows().getAdapter().getItemCount());
        assertNull(stored("Pairs"));
        // The restored Misery type comes back with its two calculations, not just its name.
        assertEquals(2, GameTypeCalculationDao.getInstance(main).getCalculations(stored("Misery").getGameTypeId()).size());
    }

    @Test
    public void infoExplainsTheForm() {
        openList();
        GameTypeActivity form = create();
        form.findViewById(R.id.activity_game_type_jnfo_button).performClick();
        assertEquals(form.getString(R.string.gametype_info), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void testShowsTheScoresForEachTrickCountWithUnbalancedRowsInRed() {
        openList();
        GameTypeActivity form = create();
        // Filled before any player count is picked, so the test button stops at the player-count
        // toast.
        condition(form, 0, "5", 2, "x * 3");
        form.findViewById(R.id.activity_game_type_test_button).performClick();
        assertEquals(form.getString(R.string.select_how_many_players), ShadowToast.getTextOfLatestToast());
        ((RadioButton) form.findViewById(R.id.activity_game_type_1player_radio)).setChecked(true);
        // Clearing slot 0 leaves no condition at all, which gives the fill_in_calculation toast
        // instead.
        condition(form, 0, "", 2, "");
        form.findViewById(R.id.activity_game_type_test_button).performClick();
        assertEquals(form.getString(R.string.fill_in_calculation), ShadowToast.getTextOfLatestToast());
        condition(form, 0, "5", 2, "x * 3");
        // Slot 0 applies x * 3 under operator position 2 and slot 1 a fixed 10 under position 3,
        // both against the value 5, so different trick counts fall into different slots.
        condition(form, 1, "5", 3, "10");
        form.findViewById(R.id.activity_game_type_test_button).performClick();
        TableLayout table = (TableLayout) dialog().findViewById(R.id.test_round_table);
        // Fifteen rows, where child i is the row for i - 1 tricks: child 3 is two tricks and child
        // 7 is six, which fits one leading row plus 0 to 13 tricks.
        assertEquals(15, table.getChildCount());
        TableRow two = (TableRow) table.getChildAt(3);
        assertEquals("10", ((TextView) two.getChildAt(1)).getText().toString());
        assertEquals("-3", ((TextView) two.getChildAt(4)).getText().toString());
        // At two tricks the fixed 10 faces -3 for the others, and three times -3 is -9 rather than
        // -10, so the row does not sum to zero and turns red.
        assertEquals(form.getResources().getColor(R.color.red), ((TextView) two.getChildAt(1)).getCurrentTextColor());
        TableRow six = (TableRow) table.getChildAt(7);
        assertEquals("18", ((TextView) six.getChildAt(1)).getText().toString());
        assertEquals("-6", ((TextView) six.getChildAt(2)).getText().toString());
        // At six tricks x * 3 gives 18 against -6, and three times -6 cancels 18 exactly, so the
        // row keeps the normal dark grey.
        assertEquals(form.getResources().getColor(R.color.textDarkGrey), ((TextView) six.getChildAt(1)).getCurrentTextColor());
    }
}
