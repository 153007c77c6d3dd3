/*
 * Yes-callback of the leave-game dialog; it finishes the activity passed as the second argument,
 * which OverviewActivity sets to itself.
 */
package be.wellarex.wiezen;

import android.app.Activity;
import android.content.DialogInterface;

import be.wellarex.wiezen.helpers.PositiveCallback;

class FinishActivityListener implements PositiveCallback {

    private final Activity activity;
    private final OverviewActivity overview;

    FinishActivityListener(OverviewActivity overview, Activity activity) {
        this.overview = overview;
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
        activity.finish();
    }
}
