/*
 * Callback a row holder uses to report the tapped game type id.
 */
package be.wellarex.wiezen.adapter;

public interface GameTypeClickListener {
    void onGameTypeClicked(String gameTypeId);
}
