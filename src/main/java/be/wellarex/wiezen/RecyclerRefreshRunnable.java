/*
 * Runnable posted by RoundsFragment.refresh; when it runs, it calls notifyDataSetChanged() on the
 * RecyclerView's adapter.
 */
package be.wellarex.wiezen;

import android.support.v7.widget.RecyclerView;

class RecyclerRefreshRunnable implements Runnable {

    private final RoundsFragment fragment;
    private final RecyclerView recyclerView;

    RecyclerRefreshRunnable(RoundsFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
