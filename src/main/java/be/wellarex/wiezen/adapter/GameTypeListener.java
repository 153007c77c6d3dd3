/*
 * Receives the id of the game type the user picked.
 */
package be.wellarex.wiezen.adapter;

public interface GameTypeListener {
    void onGameTypeSelected(String gameTypeId);
}
