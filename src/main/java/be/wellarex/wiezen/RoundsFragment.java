/*
 * Lists the recorded rounds in a RecyclerView fed by a RoundAdapter, with itself as the selection
 * listener. Selecting a round opens a yes/no dialog naming it in quotes. Yes goes to
 * DeleteRoundConfirmListener, which removes the round from GameState by index and calls refresh.
 * refresh then posts a RecyclerRefreshRunnable to the RecyclerView.
 */
package be.wellarex.wiezen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.wellarex.whist.R;
import be.wellarex.wiezen.adapter.RoundAdapter;
import be.wellarex.wiezen.adapter.RoundSelectionListener;
import be.wellarex.wiezen.helpers.DialogFactory;

public class RoundsFragment extends Fragment implements RoundSelectionListener {

    public static RoundsFragment newInstance() {
        return new RoundsFragment();
    }

    private void setupRecycler(View rootView) {
        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.overview_page2_fragment_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(new RoundAdapter(getActivity(), this));
    }

    /**
     * Refreshes the list of rounds.
     */
    public void refresh() {
        if (getView() != null) {
            RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.overview_page2_fragment_recyclerview);
            // Posting defers the update to a later turn of the UI thread instead of running it
            // inside the dialog callback.
            if (recyclerView != null) recyclerView.post(new RecyclerRefreshRunnable(this, recyclerView));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.overview_page2_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler(view);
    }

    @Override
    public void onRoundSelected(String name, Integer index) {
        // The adapter's index is passed on unchanged, so confirming removes whatever round sits at
        // that index then.
        DialogFactory.createDialog(getActivity(), getActivity().getString(R.string.delete_round) + " \"" + name + "\"?", R.string.yes, R.string.no,
                new DeleteRoundConfirmListener(this, index), new DeleteRoundCancelListener(this)).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
