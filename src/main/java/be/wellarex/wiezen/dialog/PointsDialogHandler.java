package be.wellarex.wiezen.dialog;

import java.util.List;

class PointsDialogHandler implements RoundCallback {
    final RoundEndFlow game;


    PointsDialogHandler(RoundEndFlow roundEndFlow) {
        game = roundEndFlow;
    }

    @Override
    public void onSkip() {
        // single player -> chooseRound, 2 players -> bidAmount dialog
        if (game.selectedGameType.isMiseryWithTwo()) {
            game.enterBids();
        } else {
            game.chooseRound();
        }
    }


    @Override
    public void onSubmit(List miseryPoints) {
        // Points are stored on the flow first so recordMiseryRound can read them.
        game.miseryBids = miseryPoints;
        game.recordMiseryRound();
    }
}
