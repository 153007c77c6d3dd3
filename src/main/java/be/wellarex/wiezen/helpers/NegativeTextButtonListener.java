/*
 * Adapts a NegativeCallback to a dialog click listener by passing on the clicked dialog and
 * dropping the button id; DialogFactory uses it for literal-message dialogs.
 */
package be.wellarex.wiezen.helpers;

import android.content.DialogInterface;

final class NegativeTextButtonListener implements DialogInterface.OnClickListener {
    final NegativeCallback callback;

    NegativeTextButtonListener(NegativeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        callback.onButtonClicked(dialog);
    }
}
