/*
 * Reads and writes two app preferences: the chosen locale code, and a flag for whether the default
 * database has been filled. Both live in a private preferences file named after this class,
 * Settings.
 */
package be.wellarex.wiezen.rules;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class Settings {

    private static final String TAG = Settings.class.getSimpleName();

    public static String getLocaleCode(Context context) {

        // Get the shared preferences
        SharedPreferences preferences =
                context.getSharedPreferences(TAG, Context.MODE_PRIVATE);

        // When no code was saved this returns an empty string, which getLocale treats as a request
        // for the device locale.
        String locale = preferences.getString("locale", "");

        return locale;
    }

    public static void setLocale(Activity activity, String code) {

        SharedPreferences preferences = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("locale", code);
        // apply saves in the background, so a read made straight afterwards still sees the new
        // value through the same preferences object.
        editor.apply();
    }

    public static void setDefaultDatabaseFilled(Activity activity, boolean state) {

        SharedPreferences preferences = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // The flag is stored as the string true or false, not as a boolean.
        String newState = state ? "true" : "false";
        editor.putString("database_default_filled_up", newState);
        editor.apply();
    }

    public static boolean isDefaultDatabaseFilled(Activity activity) {

        SharedPreferences preferences = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);

        // A missing key reads as an empty string, so an unset flag counts as not filled.
        return preferences.getString("database_default_filled_up", "").equals("true");

    }


    public static Locale getLocale(Context context) {

        String code = Settings.getLocaleCode(context);

        // if no custom code was set, use default locale
        if (code.length() > 0) {
            // A stored code such as nl becomes a language-only Locale. When no code is stored, the
            // device's default locale is used.
            return new Locale(code);
        } else {
            return Locale.getDefault();
        }
    }
}
