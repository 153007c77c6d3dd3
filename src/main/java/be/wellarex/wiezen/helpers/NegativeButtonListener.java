/*
 * Adapts a NegativeCallback to a dialog click listener by passing on the clicked dialog and
 * dropping the button id; DialogFactory uses it for resource-message dialogs.
 */
package be.wellarex.wiezen.helpers;

import android.content.DialogInterface;

final class NegativeButtonListener implements DialogInterface.OnClickListener {
    final NegativeCallback callback;

    NegativeButtonListener(NegativeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        callback.onButtonClicked(dialog);
    }
}
