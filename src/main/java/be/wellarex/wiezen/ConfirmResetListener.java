/*
 * Yes-callback of the reset on the game type list: reloads game types through GameTypeDao, the
 * same reload MainActivity.ensureSetup runs, then calls notifyDataSetChanged() on the list
 * activity's adapter.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;

import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.helpers.PositiveCallback;

class ConfirmResetListener implements PositiveCallback {

    private final GameTypeListActivity activity;

    ConfirmResetListener(GameTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
        GameTypeDao.getInstance(activity.activity).reload(activity.activity);
        activity.adapter.notifyDataSetChanged();
    }
}
