/*
 * No-callback of the skip dialog; it only dismisses the dialog, so no round is added and the score
 * display stays as it was.
 */
package be.wellarex.wiezen;

import android.content.DialogInterface;

import be.wellarex.wiezen.helpers.NegativeCallback;

class SkipRoundCancelListener implements NegativeCallback {

    private final SkipRoundClickListener skipClick;

    SkipRoundCancelListener(SkipRoundClickListener skipClick) {
        this.skipClick = skipClick;
    }

    @Override
    public void onButtonClicked(DialogInterface dialog) {
        dialog.dismiss();
    }
}
