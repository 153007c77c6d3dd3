/*
 * Yes-callback of the delete confirmation on GameTypeActivity. It takes the game type from the
 * launching intent and deletes it, then deletes its calculations by the game type id. Finally it
 * dismisses the dialog and finishes the activity.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;
import android.os.Bundle;

import be.wellarex.wiezen.database.GameTypeCalculationDao;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.helpers.PositiveCallback;
import be.wellarex.wiezen.model.GameType;

class ConfirmDeleteListener implements PositiveCallback {

    private final GameTypeActivity activity;

    ConfirmDeleteListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
        Bundle bundle = activity.getIntent().getExtras();
        // Only EditGameTypeListener puts a "gametype" extra; in create mode it is null and the
        // dialog stays open with nothing deleted.
        GameType gameTypeArg = bundle.getParcelable("gametype");
        if (gameTypeArg != null) {
            GameTypeDao.getInstance(activity.activity).deleteGameType(gameTypeArg);
            GameTypeCalculationDao.getInstance(activity.activity).deleteCalculations(gameTypeArg.getGameTypeId());
            dialog.dismiss();
            activity.finish(); // back to list
        }
    }
}
