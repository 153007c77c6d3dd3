/*
 * Passes bid count dialog choices on to a RoundEndFlow. A submitted count is stored on the flow
 * before the flow records the round.
 */
package be.wellarex.wiezen.dialog;

class BidHandler implements BidDialogListener {
    final RoundEndFlow flow;


    BidHandler(RoundEndFlow roundEndFlow) {
        flow = roundEndFlow;
    }


    @Override
    public void onManual() {
        flow.enterPointsManually();
    }


    @Override
    public void onSubmit(Integer bidCount) {
        flow.bidCount = bidCount;
        flow.recordRound();
    }


    @Override
    public void onPrevious() {
        flow.selectPlayers();
    }
}
