/*
 * Shows the four players with their avatars and running totals, plus a count of trailing skipped
 * rounds, all read from the GameState singleton. The skip and end round buttons and each avatar
 * get listeners that change GameState. Each listener then calls bindPlayers again on the same root
 * view, so the whole display is rebuilt after every change. bindPlayers assumes GameState holds at
 * least four players, as OverviewActivity sets up.
 */
package be.wellarex.wiezen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import be.wellarex.whist.R;
import be.wellarex.wiezen.model.Player;
import be.wellarex.wiezen.rules.GameState;

import java.util.ArrayList;

public class TotalScoreFragment extends Fragment {

    public static TotalScoreFragment newInstance() {
        return new TotalScoreFragment();
    }

    private void init() {
    }

    private void setupButtons(View rootView) {
        Button skipRoundButton = (Button) rootView.findViewById(R.id.overview_page1_fragment_skip_round_button);
        Button endRoundButton = (Button) rootView.findViewById(R.id.overview_page1_fragment_end_round_button);
        // Both listeners keep rootView so their later rebinds target this layout.
        skipRoundButton.setOnClickListener(new SkipRoundClickListener(this, rootView));
        endRoundButton.setOnClickListener(new EndRoundClickListener(this, rootView));
    }

    private void bindPlayerItem(View rootView, RelativeLayout view, Player player, int i) {
        ImageView imageView = (ImageView) view.findViewById(R.id.player_points_item_avater_image);
        TextView name = (TextView) view.findViewById(R.id.player_points_item_name_textview);
        TextView score = (TextView) view.findViewById(R.id.player_points_item_points_textview);
        // Ids 0, 1 and 2 pick the first three avatars; any other id falls to avatar4.
        imageView.setImageResource(player.getPlayerId() == 0 ? R.drawable.avatar1 : player.getPlayerId() == 1 ? R.drawable.avatar2 : player.getPlayerId() == 2 ? R.drawable.avatar3 : R.drawable.avatar4);
        // Only the player equal to GameState's dealer is drawn fully opaque; the rest are
        // dimmed to 20 percent, so tapping an avatar through DealerChangeListener moves the
        // highlight.
        imageView.setAlpha(GameState.getInstance().getDealer().equals(player) ? 1f : 0.20f);
        name.setText(player.getName());
        // The listener gets the slot index i, which also picks this player's entry in the totals
        // array.
        imageView.setOnClickListener(new DealerChangeListener(this, i, rootView));
        score.setText(Integer.toString(GameState.getInstance().getTotals(getActivity())[i]));
    }

    void bindPlayers(View rootView) {
        RelativeLayout player1 = (RelativeLayout) rootView.findViewById(R.id.overview_page1_fragment_player1_layout);
        RelativeLayout player2 = (RelativeLayout) rootView.findViewById(R.id.overview_page1_fragment_player2_layout);
        RelativeLayout player3 = (RelativeLayout) rootView.findViewById(R.id.overview_page1_fragment_player3_layout);
        RelativeLayout player4 = (RelativeLayout) rootView.findViewById(R.id.overview_page1_fragment_player4_layout);
        ArrayList<Player> players = GameState.getInstance().getPlayers();
        bindPlayerItem(rootView, player1, players.get(0),0);
        bindPlayerItem(rootView, player2, players.get(1),1);
        bindPlayerItem(rootView, player3, players.get(2),2);
        bindPlayerItem(rootView, player4, players.get(3),3);

        TextView textView = (TextView) rootView.findViewById(R.id.overview_page1_fragment_skipped_rounds_textview);
        // Example: 1 shows "1 " plus round_passed, 3 shows "3 " plus rounds_passed, and 0 clears
        // the text.
        Integer countPassed = GameState.getInstance().countTrailingSkippedRounds();
        if (countPassed > 0) {
            textView.setText("" + countPassed + " " + (countPassed == 1 ? getActivity().getString(R.string.round_passed) : getActivity().getString(R.string.rounds_passed)));
        } else {
            textView.setText("");
        }
    }

    public void refresh() {
        // Rebinds only when getView() is non-null.
        if (getView() != null) bindPlayers(getView());
    }

    public void onRoundChanged() {
        // called after the rounds changed; nothing to do here
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not added to container here.
        View rootView = inflater.inflate(R.layout.overview_page1_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buttons are wired before the first bind; both only need the inflated root view.
        setupButtons(view);
        bindPlayers(view);
        init();
    }
}
