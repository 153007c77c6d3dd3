/*
 * Callback for the bid dialog's previous, submit and manual buttons.
 */
package be.wellarex.wiezen.dialog;

import java.util.List;

public interface BidCallback {
	void onPrevious();
	void onSubmit(List<Integer> values);
	void onManual();
}
