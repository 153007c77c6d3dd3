/*
 * Checks what a launch of MainActivity sets up: the launcher intent resolving to it, the toolbar
 * title and menu items, the four name fields and the start button, and the twelve default game
 * types. It also checks that the defaults are written on the first start only, that typed names
 * outlive a recreation, and that one crash-reporting log entry is written per launch.
 */
package be.wellarex.wiezen;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import be.wellarex.whist.R;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.model.GameType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    @Test
    public void launcherStartsMainActivityWithToolbarMenuFieldsAndDefaultGameTypes() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launcher intent shows that MainActivity is the declared entry
        // point, not just that it can be built.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.title_activity_main), toolbar.getTitle().toString());
        Menu menu = toolbar.getMenu();
        assertNotNull(menu.findItem(R.id.action_settings));
        assertNotNull(menu.findItem(R.id.action_language));
        for (int id : new int[] {R.id.content_main_player1_edittext, R.id.content_main_player2_edittext,
                R.id.content_main_player3_edittext, R.id.content_main_player4_edittext, R.id.activity_main_floating_button}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(12, GameTypeDao.getInstance(activity).getAll().size());
    }

    @Test
    public void theDefaultsAreWrittenOnTheFirstStartOnly() {
        GameTypeDao dao = GameTypeDao.getInstance(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A thirteenth type added after the first start is still there after the next start, so
        // the second setup neither rewrites nor resets the defaults.
        dao.insertGameType(new GameType("Pairs", ""));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(13, dao.getAll().size());
    }

    @Test
    public void theNamesTypedSurviveRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        int[] fields = {R.id.content_main_player1_edittext, R.id.content_main_player2_edittext,
                R.id.content_main_player3_edittext, R.id.content_main_player4_edittext};
        for (int i = 0; i < 4; i++) ((EditText) controller.get().findViewById(fields[i])).setText("P" + i);
        // recreate destroys and rebuilds the activity, so the names have to come back through
        // saved state.
        controller.recreate();
        for (int i = 0; i < 4; i++) assertEquals("P" + i, ((EditText) controller.get().findViewById(fields[i])).getText().toString());
        ((EditText) controller.get().findViewById(fields[2])).setText("");
        controller.recreate();
        for (int i = 0; i < 4; i++) assertEquals(i == 2 ? "" : "P" + i, ((EditText) controller.get().findViewById(fields[i])).getText().toString());
    }

    @Test
    public void crashReportingStartsAtLaunch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Exactly one entry under the crash-reporting tag means reporting starts once per launch.
        assertEquals(1, ShadowLog.getLogsForTag("Crittercism").size());
    }
}
