/*
 * Hosts the score screens for a game whose players arrive in the "players" extra, which
 * StartOverviewListener puts there. onCreate hands that list to the GameState singleton, which the
 * pages then read. It also links a ViewPager and a TabLayout to a ScorePagerAdapter. Leaving,
 * whether by the back key or the toolbar home item, always passes through a yes/no dialog whose
 * yes finishes the activity.
 */
package be.wellarex.wiezen;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import be.wellarex.whist.R;
import be.wellarex.wiezen.adapter.ScorePagerAdapter;
import be.wellarex.wiezen.helpers.DialogFactory;
import be.wellarex.wiezen.helpers.LocaleHelper;
import be.wellarex.wiezen.model.Player;
import be.wellarex.wiezen.rules.GameState;

import java.util.ArrayList;

public class OverviewActivity extends AppCompatActivity {

    public OverviewActivity() {
        LocaleHelper.applyLocaleToWrapper(OverviewActivity.this);
    }

    @Override
    public void onBackPressed() {
        // FinishActivityListener finishes this activity on yes; NoopCancelListener leaves the game
        // open on no.
        DialogFactory.createDialog(this, R.string.cancel_game, R.string.yes, R.string.no,
                new FinishActivityListener(this, OverviewActivity.this), new NoopCancelListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview);
        setTitle(R.string.title_activity_overview);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, null is handed to GameState.
        ArrayList<Player> players = bundle != null? bundle.<Player>getParcelableArrayList("players") : null;
        GameState.getInstance().setPlayers(players);

        ViewPager mViewPager = (ViewPager) findViewById(R.id.activity_overview_viewpager);
        ScorePagerAdapter mAdapter = new ScorePagerAdapter(getSupportFragmentManager(), this);
        if (mViewPager != null) {
            mViewPager.setAdapter(mAdapter);
            mViewPager.addOnPageChangeListener(mAdapter);
            // Keeps up to three pages on each side of the current one alive, so they keep their
            // views while swiping.
            mViewPager.setOffscreenPageLimit(3);
        }
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_overview_tab);
        if (tabLayout != null) tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both home ids route through onBackPressed, so the confirmation dialog appears; the
            // superclass result is still returned.
            case android.R.id.home:
            case R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
