/*
 * Checks that picking a language in MainActivity's dialog stores its locale code, restarts the
 * activity in that language and renames the stored default types. It also checks that a stored
 * locale is applied again when the application starts, with no dialog involved.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;

import be.wellarex.whist.R;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.rules.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
    }

    private static String title(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void aPickedLanguageIsStoredAndTheAppRestartsInItWithTheDefaultsRenamed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_language));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm button stays disabled until a language radio is checked.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((RadioButton) dialog.findViewById(R.id.radio_dutch)).setChecked(true);
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Dutch is stored as the code nl, and main finishes so that the intent it fired can bring
        // the screen back in the new language.
        assertEquals("nl", Settings.getLocaleCode(main));
        assertTrue(main.isFinishing());
        // Built from the intent main fired, so this is a fresh instance that reads the stored
        // locale.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Scorebord", title(restarted));
        GameTypeDao dao = GameTypeDao.getInstance(restarted);
        // Still twelve defaults, now under their Dutch names.
        assertEquals(12, dao.getAll().size());
        assertTrue(dao.getNames().contains("Miserie met twee"));
    }

    @Test
    public void theNextStartKeepsTheStoredLanguage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.setLocale(main, "fr");
        // Rerunning the application's onCreate acts as a new start, so the next MainActivity picks
        // up the stored fr code.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("Tableau des scores", title(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
