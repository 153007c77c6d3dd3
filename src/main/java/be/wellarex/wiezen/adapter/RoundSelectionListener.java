/*
 * Receives the title and list position of the round the user tapped.
 */
package be.wellarex.wiezen.adapter;

public interface RoundSelectionListener {
    void onRoundSelected(String roundName, Integer roundPosition);
}
