/*
 * Holds one game type row's title, description and pencil views, looked up once in the
 * constructor, and reports taps on the whole row. The id it reports is whatever the last bind
 * stored, so a recycled holder reports its current row. Before any bind the id is still null.
 */
package be.wellarex.wiezen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.wellarex.whist.R;

public class GameTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    // resources
    protected TextView titleView, descriptionView;
    protected ImageView pencilView;

    // local
    protected String gameTypeId;
    public GameTypeClickListener listener;

    public GameTypeViewHolder(View v, GameTypeClickListener listener) {
        super(v);
        this.listener = listener;
        this.titleView = (TextView)v.findViewById(R.id.list_item_gametype_title_textview);
        this.descriptionView = (TextView)v.findViewById(R.id.list_item_gametype_description_textview);
        this.pencilView = (ImageView)v.findViewById(R.id.list_item_gametype_pencil_image);
        // The holder itself listens for clicks on the row's root view, so a tap anywhere on the
        // row counts.
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        listener.onGameTypeClicked(gameTypeId);
    }


}
