package be.wellarex.wiezen.dialog;

import java.util.List;

class NameDialogHandler implements BidCallback {
    final RoundEndFlow game;


    NameDialogHandler(RoundEndFlow roundEndFlow) {
        game = roundEndFlow;
    }


    @Override
    public void onPrevious() {
        game.selectPlayers();
    }


    @Override
    public void onSubmit(List bidWinners) {
        // The winners list is stored on the flow before recordBidRound runs, which reads it from
        // there.
        game.bids = bidWinners;
        game.recordBidRound();
    }


    @Override
    public void onManual() {
        game.choosePlayersForMisery();
    }
}
