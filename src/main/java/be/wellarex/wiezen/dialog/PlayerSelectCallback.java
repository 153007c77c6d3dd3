/*
 * Receives the indices of the players picked in the player selection dialog, or a request to step
 * back.
 */
package be.wellarex.wiezen.dialog;

import java.util.ArrayList;

public interface PlayerSelectCallback {
    void onPlayersChosen(ArrayList<Integer> selected);
    void onPrevious();
}
