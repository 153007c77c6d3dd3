/*
 * Handles the player selection step: going back reopens game type selection, and a confirmed
 * choice is stored in the RoundEndFlow.
 */
package be.wellarex.wiezen.dialog;

import java.util.ArrayList;

class PlayerSelectListener implements PlayerSelectCallback {
    final RoundEndFlow flow;

    PlayerSelectListener(RoundEndFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onPrevious() {
        flow.selectGameType();
    }

    @Override
    public void onPlayersChosen(ArrayList<Integer> selectedPlayers) {
        flow.selectedPlayers = selectedPlayers;
        // Misery-with-two types go on to two typed bids; all other types go on to a single bid
        // count.
        if(flow.selectedGameType.isMiseryWithTwo()) {
            flow.enterBids();
        } else {
            flow.chooseBidCount();
        }
    }
}
