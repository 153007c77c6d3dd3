/*
 * Receives the index of the chosen round type, or a request to go back.
 */
package be.wellarex.wiezen.dialog;

public interface RoundTypeCallback {
    void onTypeSelected(Integer selected);
    void onPrevious();
}
