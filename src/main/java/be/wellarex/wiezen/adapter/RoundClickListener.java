/*
 * Callback a round row uses to report its title and list position.
 */
package be.wellarex.wiezen.adapter;

public interface RoundClickListener {
    void onRoundClicked(String roundName, Integer position);
}
