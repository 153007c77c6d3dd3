/*
 * Passes the choices of a BidCallback on to a RoundEndFlow. Submitted bid winners are stored on
 * the flow and recorded; previous returns to player selection, and manual opens point entry.
 */
package be.wellarex.wiezen.dialog;

import java.util.List;

class NameDialogHandler implements BidCallback {
    final RoundEndFlow flow;


    NameDialogHandler(RoundEndFlow roundEndFlow) {
        flow = roundEndFlow;
    }


    @Override
    public void onPrevious() {
        flow.selectPlayers();
    }


    @Override
    public void onSubmit(List bidWinners) {
        flow.bids = bidWinners;
        flow.recordBidRound();
    }


    @Override
    public void onManual() {
        flow.enterPointsManually();
    }
}
