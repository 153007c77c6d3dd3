/*
 * Collects four player names on the start screen and launches the score overview with them.
 * onCreate binds the four text fields first, then wires the floating button to
 * StartOverviewListener. That listener calls collectPlayers and hideKeyboardIfFocused before
 * starting OverviewActivity with a "players" list. The entered names survive recreation through
 * the "players" key, written in onSaveInstanceState and read back in onCreate and
 * onRestoreInstanceState. A stored flag in Settings decides whether ensureSetup reloads the game
 * types, and restartActivity clears that flag so the next onCreate reloads them.
 */
package be.wellarex.wiezen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import be.wellarex.whist.R;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.dialog.LanguageDialog;
import be.wellarex.wiezen.helpers.LocaleHelper;
import be.wellarex.wiezen.helpers.StringUtils;
import be.wellarex.wiezen.model.Player;
import be.wellarex.wiezen.rules.Settings;

import com.crittercism.app.Crittercism;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    private EditText player1Edit, player2Edit, player3Edit, player4Edit;

    /**
     * Locale is applied while the activity is being constructed, before onCreate runs.
     */
    public MainActivity() {
        LocaleHelper.applyLocaleToWrapper(MainActivity.this);
    }

    /**
     * A null list clears all four fields; otherwise the list needs at least four entries, read in
     * slot order 0 to 3.
     */
    private void fillPlayerNames(ArrayList<Player> players) {
        player1Edit.setText(players == null? "" : players.get(0).getName());
        player2Edit.setText(players == null? "" : players.get(1).getName());
        player3Edit.setText(players == null? "" : players.get(2).getName());
        player4Edit.setText(players == null? "" : players.get(3).getName());
    }

    private void bindViews() {
        player1Edit = (EditText) findViewById(R.id.content_main_player1_edittext);
        player2Edit = (EditText) findViewById(R.id.content_main_player2_edittext);
        player3Edit = (EditText) findViewById(R.id.content_main_player3_edittext);
        player4Edit = (EditText) findViewById(R.id.content_main_player4_edittext);
    }

    private void setupAddButton() {
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.activity_main_floating_button);
        if (fab != null) {
            WeakReference activity = new WeakReference(this);
            fab.setOnClickListener(new StartOverviewListener(this, activity));
        }
    }

    /**
     * All or nothing: returns null unless every field is non-blank, so StartOverviewListener only
     * has to test one value. For example "Ann", "", "Bo", "Cy" gives null. Players get ids 0 to 3
     * in field order, and TotalScoreFragment later maps those ids to the four avatars.
     */
    final ArrayList<Player> collectPlayers() {
        String player1Name = player1Edit.getText().toString();
        String player2Name = player2Edit.getText().toString();
        String player3Name = player3Edit.getText().toString();
        String player4Name = player4Edit.getText().toString();

        ArrayList<Player> players = null;
        if (!StringUtils.isBlank(player1Name) && !StringUtils.isBlank(player2Name) && !StringUtils.isBlank(player3Name) && !StringUtils.isBlank(player4Name)) {
            Player player1 = new Player(0, player1Name);
            Player player2 = new Player(1, player2Name);
            Player player3 = new Player(2, player3Name);
            Player player4 = new Player(3, player4Name);
            players = new ArrayList<Player>(Arrays.asList(player1, player2, player3, player4));
        }
        return players;
    }

    /**
     * Reloads game types only when the Settings flag says the default database is not yet filled.
     */
    private void ensureSetup() {
        if (!Settings.isDefaultDatabaseFilled(this)) {
            GameTypeDao.getInstance(this).reload(this);
            Settings.setDefaultDatabaseFilled(this, true);
        }
    }

    private void initCrashReporting() {
        Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
    }

    private void setupTouchListener() {
        RelativeLayout mainScreen = (RelativeLayout) findViewById(R.id.content_main_layout);
        if (mainScreen != null) mainScreen.setOnTouchListener(new MainTouchListener(MainActivity.this));
    }

    /**
     * Uses the window token of the touched view; HIDE_NOT_ALWAYS leaves the keyboard up if the
     * user opened it explicitly.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Does nothing when no view has focus or the focused view has no window token.
     */
    public void hideKeyboardIfFocused() {
        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
            in.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Clearing the flag before relaunching with the same intent makes the new instance's
     * ensureSetup reload the game types.
     */
    public void restartActivity() {
        Settings.setDefaultDatabaseFilled(this, false);
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.title_activity_main);

        initCrashReporting();
        // The fields must be bound before the button listener and fillPlayerNames read them.
        bindViews();
        setupAddButton();
        ensureSetup();
        setupTouchListener();
        // On a fresh start the bundle is null, so all four fields start empty.
        fillPlayerNames(savedInstanceState != null? savedInstanceState.<Player>getParcelableArrayList("players") : null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean handled = false;
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, GameTypeListActivity.class);
            startActivity(intent);
            handled = true;
        } else if (id == R.id.action_language) {
            // handled stays false here, so the call still falls through to the superclass.
            LanguageDialog.showLanguageDialog(this);
        }
        if (handled) return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<Player> players = savedInstanceState.<Player>getParcelableArrayList("players");
        if (players != null) fillPlayerNames(players);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If any field is blank this stores null, and the fields keep the text they restore themselves.
        ArrayList<Player> collectedPlayers = collectPlayers();
        outState.putParcelableArrayList("players", collectedPlayers);
    }
}
