/*
 * Adapts a PositiveCallback to a dialog click listener by passing on the clicked dialog and
 * dropping the button id; DialogFactory uses it for resource-message dialogs.
 */
package be.wellarex.wiezen.helpers;

import android.content.DialogInterface;

final class PositiveButtonListener implements DialogInterface.OnClickListener {
    final PositiveCallback callback;

    PositiveButtonListener(PositiveCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        callback.onButtonClicked(dialog);
    }
}
