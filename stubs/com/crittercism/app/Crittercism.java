/*
 * Stand-in for the Crittercism crash reporting library, which is an outside service and not
 * served here. It holds only the member MainActivity calls; it sends nothing over the network and
 * only logs that crash reporting was started for the given app id.
 */
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public class Crittercism {

    public static void initialize(Context context, String appId) {
        Log.i("Crittercism", "crash reporting started for " + appId + " in " + context.getPackageName());
    }
}
