package be.wellarex.wiezen.adapter;

// bridging layer between adapter and click listener
class GameTypeClickBridge implements GameTypeClickListener {

    /**
     * Kept so the listener it calls is the adapter's current one at click time.
     */
    final GameTypeAdapter adapter;

    GameTypeClickBridge(GameTypeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Notifies the outer listener first and then redraws all rows, so any state change the
     * listener makes is shown.
     */
    @Override
    public void onGameTypeClicked(String gameTypeId) {
        // forward to main listener
        adapter.listener.onGameTypeSelected(gameTypeId);

        // refresh the list
        adapter.notifyDataSetChanged();
    }
}
