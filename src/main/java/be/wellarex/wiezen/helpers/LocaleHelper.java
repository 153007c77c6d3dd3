package be.wellarex.wiezen.helpers;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Holds an app-wide override locale; null keeps the system locale.
 */
public class LocaleHelper {

    private static Locale currentLocale;


    /**
     * Updates locale on the application resources, Android < 17
     *
     * @param application The application instance
     * @param newConfig A configuration instance
     */
    public static void updateResourcesConfiguration(Application application, final Configuration newConfig) {
        // Below API 17 the locale is forced onto the application resources directly.
        if (currentLocale != null && Build.VERSION.SDK_INT < 17) {
            //only touch the locale if needed (SDK < 17)
            Configuration overrideConfiguration = new Configuration(newConfig);
            overrideConfiguration.locale = currentLocale;
            Resources res = application.getBaseContext().getResources();
            res.updateConfiguration(overrideConfiguration, res.getDisplayMetrics());
        }

    }

    /**
     * Applies override locale configuration on the wrapper, Android >= 17
     * @param wrapper The ContextThemeWrapper instance
     */
    public static void applyLocaleToWrapper(ContextThemeWrapper wrapper) {
        // From API 17 on, the override goes on the wrapper, which must happen before its resources
        // are first used.
        if (currentLocale != null && Build.VERSION.SDK_INT >= 17) {
            Configuration configuration = new Configuration();
            configuration.setLocale(currentLocale);
            wrapper.applyOverrideConfiguration(configuration);
        }
    }

    /**
     * Sets newLocale and applies it as default Locale.
     * !!! Set newLocale to 'null' to not override the default locale.
     *
     * @param newLocale The new locale to use
     */
    public static void setLocale(Locale newLocale) {
        currentLocale = newLocale;
        if (currentLocale != null) {
            // Null leaves the existing default locale untouched.
            Locale.setDefault(currentLocale);
        }
    }
}
