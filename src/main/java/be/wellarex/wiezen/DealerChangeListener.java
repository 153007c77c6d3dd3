/*
 * Tapping a player's avatar makes that slot GameState's dealer and rebinds all four
 * players, so the full-opacity avatar moves there. It then shows the dealer_changed toast.
 */
package be.wellarex.wiezen;

import android.view.View;
import android.widget.Toast;

import be.wellarex.whist.R;
import be.wellarex.wiezen.rules.GameState;

class DealerChangeListener implements View.OnClickListener {

    private final TotalScoreFragment fragment;
    private final int position;
    private final View view;

    DealerChangeListener(TotalScoreFragment fragment, int position, View view) {
        this.fragment = fragment;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        GameState.getInstance().setDealer(position);
        // Uses the stored root view, not the clicked avatar passed to onClick.
        fragment.bindPlayers(this.view);
        Toast.makeText(this.view.getContext(), R.string.dealer_changed, Toast.LENGTH_SHORT).show();
    }
}
