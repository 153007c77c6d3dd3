package be.wellarex.wiezen.dialog;

class BidHandler implements BidDialogListener {
    final RoundEndFlow game;


    BidHandler(RoundEndFlow roundEndFlow) {
        game = roundEndFlow;
    }


    @Override
    public void onManual() {
        game.choosePlayersForMisery();
    }


    @Override
    public void onSubmit(Integer roundIndex) {
        // The chosen bid count is stored on the flow before the round is recorded, so recordRound
        // reads the new value.
        game.roundIndex = roundIndex;
        game.recordRound();
    }


    @Override
    public void onPrevious() {
        game.selectPlayers();
    }
}
