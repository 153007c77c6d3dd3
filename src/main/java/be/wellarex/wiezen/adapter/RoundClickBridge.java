package be.wellarex.wiezen.adapter;

// bridging layer between adapter and click listener
class RoundClickBridge implements RoundClickListener {

    /**
     * Kept so clicks reach the adapter's current listener.
     */
    final RoundAdapter adapter;

    RoundClickBridge(RoundAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Forwards the selection first, then redraws all rows to show any change the listener made.
     */
    @Override
    public void onRoundClicked(String roundName, Integer roundPosition) {
        // forward to main listener
        adapter.listener.onRoundSelected(roundName, roundPosition);

        // refresh the list
        adapter.notifyDataSetChanged();
    }
}
