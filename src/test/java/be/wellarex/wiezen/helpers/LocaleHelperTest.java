/*
 * Checks that a locale set on LocaleHelper reaches a themed wrapper around the application and
 * becomes the JVM default, while a null locale changes neither.
 */
package be.wellarex.wiezen.helpers;

import android.view.ContextThemeWrapper;

import be.wellarex.whist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    /**
     * Sets the helper's locale before building the wrapper, then reads the yes string through that
     * wrapper.
     */
    private static String yesIn(Locale locale) {
        LocaleHelper.setLocale(locale);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LocaleHelper.applyLocaleToWrapper(wrapper);
        return wrapper.getString(R.string.yes);
    }

    @Test
    public void aSetLocaleOverridesTheWrapperAndTheDefaultWhileNullLeavesBoth() {
        Locale before = Locale.getDefault();
        // The null case must run first, because the nl call changes the default locale.
        assertEquals("Yes", yesIn(null));
        assertEquals(before, Locale.getDefault());
        assertEquals("Ja", yesIn(new Locale("nl")));
        assertEquals(new Locale("nl"), Locale.getDefault());
    }
}
