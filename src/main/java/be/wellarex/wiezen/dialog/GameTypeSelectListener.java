/*
 * Handles the game type chosen in the round type dialog: it records the index and the matching
 * GameType in the RoundEndFlow and moves on to player selection.
 */
package be.wellarex.wiezen.dialog;

import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.model.GameType;

import java.util.List;

class GameTypeSelectListener implements RoundTypeCallback {
    final RoundEndFlow flow;

    GameTypeSelectListener(RoundEndFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onTypeSelected(Integer selectedType) {
        flow.selectedGameTypeIndex = selectedType;
        List<GameType> gameTypeList = GameTypeDao.getInstance(flow.activity).getAll();
        // The index matches this list because the names shown came from getNames, which walks the
        // same sorted list that getAll returns.
        flow.selectedGameType = gameTypeList.get(flow.selectedGameTypeIndex);

        flow.selectPlayers();
    }
}
