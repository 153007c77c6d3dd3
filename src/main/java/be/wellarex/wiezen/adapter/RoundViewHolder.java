/*
 * Holds one round row's container, title and four score views, looked up once in the constructor,
 * and reports taps on the whole row. On a tap it sends the title text currently shown and the
 * position the adapter stored during the last bind. It relies on the adapter calling
 * setRoundScores and setting position on every bind.
 */
package be.wellarex.wiezen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.wellarex.whist.R;

public class RoundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    // resources
    protected LinearLayout container;
    protected TextView typeView;
    protected TextView player1PointsView, player2PointsView, player3PointsView, player4PointsView;

    // local
    public RoundClickListener listener;
    protected int position;


    public RoundViewHolder(View v, RoundClickListener clickListener) {
        super(v);
        this.listener = clickListener;
        this.container = (LinearLayout)v.findViewById(R.id.list_item_round_container);
        this.typeView = (TextView)v.findViewById(R.id.list_item_round_type_textview);
        this.player1PointsView = (TextView)v.findViewById(R.id.list_item_round_player1_points_textview);
        this.player2PointsView = (TextView)v.findViewById(R.id.list_item_round_player2_points_textview);
        this.player3PointsView = (TextView)v.findViewById(R.id.list_item_round_player3_points_textview);
        this.player4PointsView = (TextView)v.findViewById(R.id.list_item_round_player4_points_textview);
        v.setOnClickListener(this);
    }

    /**
     * Drawable alpha runs from 0 (transparent) to 255 (opaque). The container must have a
     * background, or this throws.
     */
    public void setBackgroundAlpha(Integer alpha) {
        container.getBackground().setAlpha(alpha);
    }

    /**
     * The scores fill players 1 to 4 in order and are printed with toString, so a null score
     * throws.
     */
    public void setRoundScores(String roundName, Integer score1, Integer score2, Integer score3, Integer score4) {
        typeView.setText(roundName);
        player1PointsView.setText(score1.toString());
        player2PointsView.setText(score2.toString());
        player3PointsView.setText(score3.toString());
        player4PointsView.setText(score4.toString());
    }

    @Override
    public void onClick(View view) {
        // The round name sent is the displayed title, not an id. Two rows with the same title are
        // told apart only by position.
        listener.onRoundClicked(typeView.getText().toString(), position);
    }
}
