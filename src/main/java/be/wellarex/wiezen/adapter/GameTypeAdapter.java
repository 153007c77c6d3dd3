/*
 * Feeds the list of game types into a RecyclerView. Each count and each bind asks the game type
 * DAO for its full list again, so rows follow whatever the database holds at that moment. Each
 * created row gets a click bridge that hands the row's game type id to the GameTypeListener on a
 * tap and then redraws every row. Binding fills the title, its colour, the pencil icon and the
 * description, and stores the id that the holder will report.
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

import java.util.ArrayList;

public class GameTypeAdapter extends RecyclerView.Adapter {

    public GameTypeListener listener;

    private Activity activity;


    public GameTypeAdapter(Activity activity, GameTypeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Re-read on every call rather than cached, so getItemCount and bindGameType see the same list
     * only if the database does not change between them.
     */
    private ArrayList getGameTypes() {
        return GameTypeDao.getInstance(activity).getAll();
    }

    @Override
    public int getItemCount() {
        return getGameTypes().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createGameTypeViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder roundViewHolder, int i) {
        bindGameType((GameTypeViewHolder)roundViewHolder, i);
    }

    public void bindGameType(GameTypeViewHolder viewHolder, int i) {

        // Position i indexes the list in the order getAll returns it, the same list that
        // getItemCount sized.
        GameType type = (GameType)getGameTypes().get(i);

        viewHolder.titleView.setText(type.getName());
        // The misery-with-two type is drawn in grey with its pencil hidden. Every other type gets
        // the primary colour and a visible pencil.
        viewHolder.titleView.setTextColor(activity.getResources().getColor(type.isMiseryWithTwo() ? R.color.textGrey : R.color.colorPrimary));
        viewHolder.pencilView.setVisibility(type.isMiseryWithTwo() ? View.GONE : View.VISIBLE);

        String description = type.getDescription();
        // An empty description falls back to the no_description string. A null description would
        // throw here.
        if (description.length() == 0) {
            description = activity.getString(R.string.no_description);
        }
        viewHolder.descriptionView.setText(description);
        viewHolder.gameTypeId = type.getGameTypeId();

    }

    public GameTypeViewHolder createGameTypeViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_gametype, viewGroup, false);
        return new GameTypeViewHolder(v, new GameTypeClickBridge(this));
    }
}
