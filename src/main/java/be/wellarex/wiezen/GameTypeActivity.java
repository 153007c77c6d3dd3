/*
 * Screen for creating or editing a game type. onCreate reads the "method" extra: "create" or no
 * extras at all start an empty form, "edit" loads the parcelable "gametype", and any other value
 * finishes the activity. Loading fills the title, description, player-count radio group and up to
 * four condition views. A misery-with-two type disables the whole layout and hides the info and
 * test buttons. The flags isCreating, canEdit and isReadOnly set during onCreate decide which
 * options menu is inflated and whether saving inserts or updates. Saving checks the title, the
 * player count and that there is at least one calculation, and writes to the database only when
 * all three pass.
 */
package be.wellarex.wiezen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import be.wellarex.whist.R;
import be.wellarex.wiezen.database.GameTypeCalculationDao;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.helpers.DialogFactory;
import be.wellarex.wiezen.helpers.LocaleHelper;
import be.wellarex.wiezen.helpers.StringUtils;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.GameTypeCalculation;
import be.wellarex.wiezen.uicomponents.GameTypeConditionView;

import java.util.ArrayList;

public class GameTypeActivity extends AppCompatActivity {

    /**
     * Assigned to this in onCreate and used as the context for the DAOs and toasts, so anything
     * using it must run after onCreate has set it.
     */
    Activity activity;
    /**
     * True in create mode; saveGameType uses it to choose between insert and update, and the save
     * toast uses it to pick its message.
     */
    private boolean isCreating;
    /**
     * Set only when an existing, editable game type is loaded; it selects the menu that includes
     * delete.
     */
    private boolean canEdit;
    /**
     * Set for misery-with-two types; when true no options menu is inflated at all.
     */
    private boolean isReadOnly;
    /**
     * View elements
     */
    private EditText titleEdit;
    private EditText descriptionEdit;

    private GameTypeConditionView calculationItem1;
    private GameTypeConditionView calculationItem2;
    private GameTypeConditionView calculationItem3;
    private GameTypeConditionView calculationItem4;

    /**
     * Runs at construction, before onCreate and before any view exists.
     */
    public GameTypeActivity() {
        LocaleHelper.applyLocaleToWrapper(this);
    }

    protected void hideKeyboard(View view) {
        // Hides the soft keyboard attached to the window that the given view belongs to;
        // HIDE_NOT_ALWAYS leaves it open if the user opened it explicitly.
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Must run after setContentView; loadGameType, saveGameType and collectCalculations all
     * dereference these fields.
     */
    private void bindViews() {
        this.titleEdit = ((EditText) findViewById(R.id.activity_game_type_title_edittext));
        this.descriptionEdit = ((EditText) findViewById(R.id.activity_game_type_description_edittext));

        this.calculationItem1 = ((GameTypeConditionView) findViewById(R.id.activity_game_type_calculation_item1));
        this.calculationItem2 = ((GameTypeConditionView) findViewById(R.id.activity_game_type_calculation_item2));
        this.calculationItem3 = ((GameTypeConditionView) findViewById(R.id.activity_game_type_calculation_item3));
        this.calculationItem4 = ((GameTypeConditionView) findViewById(R.id.activity_game_type_calculation_item4));
    }

    /**
     * Depth-first: each nested group's children are changed before the group itself, and the root
     * group is changed last, so every view under the root ends up in the same state.
     */
    private static void setEnabledRecursive(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup)
                setEnabledRecursive((ViewGroup) child, enabled);
            child.setEnabled(enabled);
        }
        viewGroup.setEnabled(enabled);
    }

    private void loadGameType(GameType gameType) {
        isCreating = false;
        this.setTitle(R.string.title_activity_gametype_edit);

        titleEdit.setText(gameType.getName());
        // The title of a misery-with-two type cannot be edited; the read-only branch below also
        // disables it through the whole layout.
        titleEdit.setEnabled(!gameType.isMiseryWithTwo());

        descriptionEdit.setText(gameType.getDescription());

        if (gameType.isMiseryWithTwo()) {
            LinearLayout vg = (LinearLayout) findViewById(R.id.activity_game_type_layout);
            setEnabledRecursive(vg, false);

            Button btnInfo = (Button) findViewById(R.id.activity_game_type_jnfo_button);
            Button btnTest = (Button) findViewById(R.id.activity_game_type_test_button);
            if (btnInfo != null) {
                // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not
                // shift.
                btnInfo.setVisibility(View.INVISIBLE);
            }
            if (btnTest != null) {
                btnTest.setVisibility(View.INVISIBLE);
            }

            isReadOnly = true;
        } else {
            canEdit = true;
        }

        RadioGroup rg = (RadioGroup) findViewById(R.id.activity_game_type_radiogroup);
        if (rg != null) {
            // A count of 1 checks the one-player radio; any other value, including 0, checks the
            // two-player radio.
            rg.check(gameType.getNumberOfPlayers() == 1 ? R.id.activity_game_type_1player_radio : R.id.activity_game_type_2player_radio);
        }

        // Conditions map to the views by position. With two stored calculations, items 1 and 2 get
        // them and items 3 and 4 get null. If the DAO returns null, all four views are left as
        // they are.
        ArrayList<GameTypeCalculation> calculations = GameTypeCalculationDao.getInstance(activity).getCalculations(gameType.getGameTypeId());
        if (calculations != null) {
            this.calculationItem1.setCondition(calculations.size() > 0 ? calculations.get(0) : null);
            this.calculationItem2.setCondition(calculations.size() > 1 ? calculations.get(1) : null);
            this.calculationItem3.setCondition(calculations.size() > 2 ? calculations.get(2) : null);
            this.calculationItem4.setCondition(calculations.size() > 3 ? calculations.get(3) : null);
        }
    }

    private void setupTouchListener() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.activity_game_type_layout);
        if (layout != null) {
            layout.setOnTouchListener(new HideKeyboardTouchListener(this));
        }
    }

    private void setupButtons() {
        Button btnInfo = (Button) findViewById(R.id.activity_game_type_jnfo_button);
        if (btnInfo != null) {
            btnInfo.setOnClickListener(new InfoClickListener(this));
        }

        Button btnTest = (Button) findViewById(R.id.activity_game_type_test_button);
        if (btnTest != null) {
            btnTest.setOnClickListener(new TestClickListener(this));
        }
    }

    private void setupCreateMode() {
        isCreating = true;
        this.setTitle(R.string.title_activity_gametype_create);

        RadioGroup rg = (RadioGroup) findViewById(R.id.activity_game_type_radiogroup);
        if (rg != null) {
            // No player count is preselected, so saveGameType rejects the form until the user
            // picks one.
            rg.clearCheck();
        }
    }

    /**
     * Returns false right after showing a toast for the first failed check, in this order: title,
     * player count, calculations. Name and description are copied onto the object before the later
     * checks, but nothing is written until all checks pass.
     */
    private boolean saveGameType() {
        // must have a title
        if (StringUtils.isBlank(titleEdit.getText().toString())) {
            Toast.makeText(this.activity, R.string.name_obligated, Toast.LENGTH_SHORT).show();
            return false;
        }

        GameType gameType;

        if (this.isCreating) {
            gameType = new GameType();
        } else {
            // In edit mode the game type comes from the same "gametype" extra that onCreate
            // loaded, so its id is kept for the update.
            gameType = getIntent().getExtras().getParcelable("gametype");
        }

        assert gameType != null;
        gameType.setName(titleEdit.getText() == null ? "" : titleEdit.getText().toString());
        gameType.setDescription(descriptionEdit.getText().toString());

        // must have a number of players selected
        RadioGroup rg = (RadioGroup) findViewById(R.id.activity_game_type_radiogroup);
        assert rg != null;
        int checkedId = rg.getCheckedRadioButtonId();
        // With nothing checked, getCheckedRadioButtonId returns -1, findViewById(-1) returns null,
        // and indexOfChild(null) gives -1, which the check below catches.
        int selectedIndex = rg.indexOfChild(findViewById(checkedId));

        if (selectedIndex == -1) {
            Toast.makeText(this.activity, R.string.select_how_many_players, Toast.LENGTH_SHORT).show();
            return false;
        }

        // This depends on the layout order: child 0 is taken as one player, and any other index as
        // two players.
        gameType.setNumberOfPlayers(selectedIndex == 0 ? 1L : 2L);

        ArrayList<GameTypeCalculation> calculations = collectCalculations();
        if (calculations.size() == 0) {
            Toast.makeText(this.activity, R.string.calculation_obligated, Toast.LENGTH_SHORT).show();
            return false;
        }

        // save to db
        if (this.isCreating) {
            // The calculations are inserted after the game type, keyed by the id read from
            // gameType once the insert has run.
            GameTypeDao.getInstance(this.activity).insertGameType(gameType);

            for (GameTypeCalculation gameTypeCalculation : calculations) {
                GameTypeCalculationDao.getInstance(this.activity).insertCalculation(gameType.getGameTypeId(), gameTypeCalculation);
            }
        } else {
            GameTypeDao.getInstance(this.activity).updateGameType(gameType);

            // Edit mode hands over the full list at once instead of inserting rows one by one.
            GameTypeCalculationDao.getInstance(this.activity).replaceCalculations(gameType.getGameTypeId(), calculations);
        }

        return true;
    }

    /**
     * Keeps the order of the views and skips empty ones. With only items 1 and 3 filled, the
     * result is [c1, c3], so on the next load c3 appears in item 2.
     */
    final ArrayList<GameTypeCalculation> collectCalculations() {
        ArrayList<GameTypeCalculation> calculations = new ArrayList<>();

        GameTypeCalculation c1 = this.calculationItem1.buildCondition();
        GameTypeCalculation c2 = this.calculationItem2.buildCondition();
        GameTypeCalculation c3 = this.calculationItem3.buildCondition();
        GameTypeCalculation c4 = this.calculationItem4.buildCondition();

        if (c1 != null) {
            calculations.add(c1);
        }
        if (c2 != null) {
            calculations.add(c2);
        }
        if (c3 != null) {
            calculations.add(c3);
        }
        if (c4 != null) {
            calculations.add(c4);
        }

        return calculations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_type);

        this.activity = this;

        // Listeners are attached here, and bindViews runs before any mode setup because
        // loadGameType writes to the bound views.
        setupButtons();
        bindViews();
        setupTouchListener();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String method = extras.getString("method");

            if (method != null && method.equals("create")) {
                setupCreateMode();
            } else if (method != null && method.equals("edit")) {
                loadGameType((GameType) extras.getParcelable("gametype"));
            } else {
                // finish does not stop this method; the menu is still invalidated below.
                finish();
            }
        } else {
            setupCreateMode();
        }

        // Rebuilds the options menu so that onCreateOptionsMenu sees the flags set by the mode
        // setup above.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!isReadOnly) {
            // In create mode canEdit is false, so the menu without delete is used.
            getMenuInflater().inflate(this.canEdit ? R.menu.menu_gametype : R.menu.menu_gametype_without_delete, menu);
        }
        return true;
    }

    /**
     * Handle when a user clicks one of the options in the menu bar
     *
     * @param item The menu item that the user clicked
     * @return whether the selection was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_save_gametype) {
            // The screen closes only after a successful save; on failure the validation toast is
            // already showing and the form stays open.
            if (saveGameType()) {
                Toast.makeText(this, this.isCreating ? R.string.type_added : R.string.type_saved, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (id == R.id.action_delete_gametype) {
            // Deletion happens only through the confirm listener; the cancel listener receives the
            // no choice.
            DialogFactory.createDialog(
                    this, R.string.confirm_delete_gametype, R.string.yes, R.string.no,
                    new ConfirmDeleteListener(this), new CancelDeleteListener(this)
            ).show();
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
