/*
 * Shows each played or skipped round of the current game as a row with a title and four player
 * scores. Round scores come from the GameState singleton on every count and bind. Game type names
 * are read from the DAO only once, when the adapter is built, so types added later show a blank
 * name. Each created row gets a click bridge that passes the row's title and position to the
 * RoundSelectionListener and then redraws the list.
 */
package be.wellarex.wiezen.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.wellarex.whist.R;
import be.wellarex.wiezen.database.GameTypeDao;
import be.wellarex.wiezen.model.GameType;
import be.wellarex.wiezen.model.Round;
import be.wellarex.wiezen.rules.GameState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class RoundAdapter extends RecyclerView.Adapter {

    public RoundSelectionListener listener;
    private List gameTypes;

    private Activity activity;

    public RoundAdapter(Activity activity, RoundSelectionListener listener) {
        this.activity = activity;
        // Loaded once here and used only for name lookups in getGameTypeName.
        this.gameTypes = GameTypeDao.getInstance(activity).getAll();
        this.listener = listener;
    }

    /**
     * Linear search by id. When no loaded type matches it returns an empty string, which leaves
     * only the parenthesised part of the title.
     */
    private String getGameTypeName(String gameTypeId) {

        for (Iterator<GameType> iterator = this.gameTypes.iterator(); iterator.hasNext(); ) {
            GameType gameType = iterator.next();
            if (gameType.getGameTypeId().equals(gameTypeId)) {
                return gameType.getName();
            }
        }

        return "";
    }

    /**
     * Recomputed from GameState on every call. It needs setPlayers to have run there first, since
     * the scoreboard is created only then.
     */
    public LinkedHashMap getRoundScores() {
        return GameState.getInstance().getRoundScores(activity);
    }

    @Override
    public int getItemCount() {
        return getRoundScores().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRoundViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder roundViewHolder, int i) { bindRound((RoundViewHolder)roundViewHolder, i); }

    public void bindRound(RoundViewHolder viewHolder, int i) {

        // Position i becomes a round by copying the map's keys, in their insertion order, into a
        // list. The map is fetched again on the next line, so both fetches must hold the same
        // rounds.
        Round round = new ArrayList<Round>(getRoundScores().keySet()).get(i);

        Integer[] scores = (Integer[])getRoundScores().get(round);

        // setup a title and set points
        if (round.isEmpty()) {
            // The checks run in this order. An empty round shows the skipped label with zero
            // scores and ignores its map entry. A round with bids is labelled as the alternative
            // round.
            viewHolder.setRoundScores(activity.getString(R.string.skipped), 0, 0, 0, 0);
        } else if (round.hasBids()) {
            viewHolder.setRoundScores(getGameTypeName(round.getGameTypeId()) + " (" + activity.getString(R.string.alternative_round) + ")", scores[0], scores[1], scores[2], scores[3]);

        } else if (round.hasScores()) {
            // A round with scores {3, 2} gets a title of the form name (3 bid & 2 bid), using the
            // localised bid word.
            viewHolder.setRoundScores(getGameTypeName(round.getGameTypeId()) + " (" + round.getScores()[0] + " " + activity.getString(R.string.bid) + " & " + round.getScores()[1] + " " + activity.getString(R.string.bid) + ")", scores[0], scores[1], scores[2], scores[3]);

        } else {
            // Any other round shows its number of bids in the title.
            viewHolder.setRoundScores(getGameTypeName(round.getGameTypeId()) + " (" + round.getNumberOfBids().toString() + " " + activity.getString(R.string.bid) + ")", scores[0], scores[1], scores[2], scores[3]);
        }

        // Stored so that a tap can report which row it came from.
        viewHolder.position = i;
        viewHolder.setBackgroundAlpha(150);
    }

    public RoundViewHolder createRoundViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_round, viewGroup, false);
        return new RoundViewHolder(v, new RoundClickBridge(this));
    }
}
