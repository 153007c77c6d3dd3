/*
 * Opens GameTypeActivity in "edit" mode for a tapped list entry. The game type is looked up by id
 * through GameTypeDao and passed as the "gametype" extra. ConfirmDeleteListener later reads that
 * extra to decide what to delete.
 */
package be.wellarex.wiezen;

import android.content.Intent;

import be.wellarex.wiezen.adapter.GameTypeListener;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.model.GameType;

class EditGameTypeListener implements GameTypeListener {

    private final GameTypeListActivity activity;

    EditGameTypeListener(GameTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameTypeSelected(String gameTypeId) {
        GameType gameType = GameTypeDao.getInstance(activity.activity).getGameType(gameTypeId);
        Intent intent = new Intent(activity.activity, GameTypeActivity.class);
        intent.putExtra("method", "edit");
        intent.putExtra("gametype", gameType);
        activity.activity.startActivity(intent);
    }
}
