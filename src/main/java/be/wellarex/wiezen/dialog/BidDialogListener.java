/*
 * Receives the outcome of the bid count dialog: a submitted count, a request for manual entry, or
 * a step back.
 */
package be.wellarex.wiezen.dialog;

public interface BidDialogListener {

    void onSubmit(Integer bidCount);
    void onManual();
    void onPrevious();
}
