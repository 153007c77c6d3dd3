/*
 * Callback for a dialog that submits values or skips.
 */
package be.wellarex.wiezen.dialog;

import java.util.List;

public interface RoundCallback {
    void onSubmit(List<Integer> values);

    void onSkip();
}
