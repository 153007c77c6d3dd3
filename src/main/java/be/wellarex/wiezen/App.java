/*
 * Hands the locale saved in Settings to LocaleHelper when the process starts, and passes every
 * later configuration change to LocaleHelper as well.
 */
package be.wellarex.wiezen;

import android.app.Application;
import android.content.res.Configuration;

import be.wellarex.wiezen.helpers.LocaleHelper;
import be.wellarex.wiezen.rules.Settings;

public class App extends Application {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.updateResourcesConfiguration(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The saved locale is set first, so the resource configuration update on the next line
        // runs after the chosen locale is known.
        LocaleHelper.setLocale(Settings.getLocale(getApplicationContext()));
        LocaleHelper.updateResourcesConfiguration(this, getBaseContext().getResources().getConfiguration());
    }
}
