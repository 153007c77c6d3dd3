/*
 * Shows the list of game types in a vertical RecyclerView, with an adapter that reports edit
 * requests to a listener bound to this activity. A floating action button starts adding a game
 * type, and the reset menu action asks for confirmation before its listener acts. On every resume
 * the adapter is told its data changed, so the list is redrawn when the user comes back to this
 * screen.
 */
package be.wellarex.wiezen;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import be.wellarex.whist.R;
import be.wellarex.wiezen.adapter.GameTypeAdapter;
import be.wellarex.wiezen.helpers.DialogFactory;
import be.wellarex.wiezen.helpers.LocaleHelper;

public class GameTypeListActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; setupRecyclerView and the reset dialog use it as their context, so
     * those must run afterwards.
     */
    Activity activity;

    GameTypeAdapter adapter;

    public GameTypeListActivity() {
        LocaleHelper.applyLocaleToWrapper(this);
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.content_settings_list);
        // The manager is built even when the list view is missing; it is attached only if the view
        // exists.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
        }

        // The adapter is kept in a field so onResume can refresh it; it is created even if the
        // list view is missing.
        adapter = new GameTypeAdapter(activity, new EditGameTypeListener(this));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    private void setupFab() {
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.activity_settings_action_button);
        if (fab != null) {
            fab.setOnClickListener(new AddGameTypeClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_type_list);
        this.setTitle(R.string.title_activity_settings);

        this.activity = this;

        setupFab();
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The reset runs only from the confirm listener; this branch does not return, so the call
        // falls through to the base handler.
        if (id == R.id.action_reset) {
            DialogFactory.createDialog(
                    this.activity, R.string.reset_gametype_database, R.string.yes, R.string.no,
                    new ConfirmResetListener(this), new CancelResetListener(this)
            ).show();
        }

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate; the null check guards the case where
        // the adapter was never created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
