/*
 * Checks the stored settings, read back through an activity. The locale falls back to the device
 * default until a code is stored, and the defaults-filled flag starts false and then follows each
 * write.
 */
package be.wellarex.wiezen.rules;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void withoutAStoredCodeTheDeviceLocaleIsUsedAndWithOneThatLocale() {
        // Must come before setLocale, because once the fr code is stored it would be returned
        // instead.
        assertEquals(Locale.getDefault(), Settings.getLocale(activity));
        Settings.setLocale(activity, "fr");
        assertEquals(new Locale("fr"), Settings.getLocale(activity));
    }

    @Test
    public void theDefaultsFlagIsOffUntilSet() {
        assertFalse(Settings.isDefaultDatabaseFilled(activity));
        Settings.setDefaultDatabaseFilled(activity, true);
        assertTrue(Settings.isDefaultDatabaseFilled(activity));
        Settings.setDefaultDatabaseFilled(activity, false);
        assertFalse(Settings.isDefaultDatabaseFilled(activity));
    }
}
