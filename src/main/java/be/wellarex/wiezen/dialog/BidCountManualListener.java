/*
 * Handles the neutral button of the bid count dialog. It hides the soft keyboard of the dialog's
 * edit field and then asks the callback to switch to manual point entry.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import be.wellarex.whist.R;

class BidCountManualListener implements DialogInterface.OnClickListener {

    final BidCountDialog owner;
    final Activity activity;
    final BidDialogListener callback;

    BidCountManualListener(BidCountDialog owner, Activity activity, BidDialogListener callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the owner's dialog field, which showBidCountDialog sets before any button can be
        // clicked.
        EditText editText = (EditText) owner.dialog.findViewById(R.id.edittext);
        owner.hideKeyboard(activity, editText);
        callback.onManual();
    }
}
