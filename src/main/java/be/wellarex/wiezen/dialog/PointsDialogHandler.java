package be.wellarex.wiezen.dialog;

import java.util.List;

class PointsDialogHandler implements RoundCallback {
    final RoundEndFlow flow;


    PointsDialogHandler(RoundEndFlow roundEndFlow) {
        flow = roundEndFlow;
    }

    @Override
    public void onSkip() {
        // misery with two -> the two bids, any other type -> the bid count
        if (flow.selectedGameType.isMiseryWithTwo()) {
            flow.enterBids();
        } else {
            flow.chooseBidCount();
        }
    }


    @Override
    public void onSubmit(List points) {
        // Points are stored on the flow first so recordManualRound can read them.
        flow.manualPoints = points;
        flow.recordManualRound();
    }
}
