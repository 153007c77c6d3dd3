/*
 * Lists the recorded rounds in a RecyclerView fed by a RoundAdapter, with itself as the selection
 * listener. Selecting a round opens a yes/no dialog naming it in quotes. Yes goes to
 * DeleteRoundConfirmListener, which removes the round from GameState by index and calls refresh.
 * refresh then posts a RecyclerRefreshRunnable to the RecyclerView.
 */
package be.wellarex.wiezen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.wellarex.whist.R;
import be.wellarex.wiezen.adapter.RoundAdapter;
import be.wellarex.wiezen.adapter.RoundSelectionListener;
import be.wellarex.wiezen.helpers.DialogFactory;

public class RoundsFragment extends android.support.v4.b.t implements RoundSelectionListener {

    public static RoundsFragment newInstance() {
        return new RoundsFragment();
    }

    private void setupRecycler(View rootView) {
        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.overview_page2_fragment_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(b());
        mLayoutManager.b(LinearLayoutManager.VERTICAL);
        mRecyclerView.a(mLayoutManager);
        mRecyclerView.a(new RoundAdapter(b(), this));
    }

    /**
     * Refreshes the list of rounds.
     */
    public void refresh() {
        if (g() != null) {
            RecyclerView recyclerView = (RecyclerView) g().findViewById(R.id.overview_page2_fragment_recyclerview);
            // Posting defers the update to a later turn of the UI thread instead of running it
            // inside the dialog callback.
            if (recyclerView != null) recyclerView.post(new RecyclerRefreshRunnable(this, recyclerView));
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.overview_page2_fragment, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        setupRecycler(view);
    }

    @Override
    public void onRoundSelected(String name, Integer index) {
        // The adapter's index is passed on unchanged, so confirming removes whatever round sits at
        // that index then.
        DialogFactory.createDialog(b(), b().getString(R.string.delete_round) + " \"" + name + "\"?", R.string.yes, R.string.no,
                new DeleteRoundConfirmListener(this, index), new DeleteRoundCancelListener(this)).show();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }
}
