/*
 * Handles the next button of the round type dialog. It finds the checked radio button and passes
 * that button's position in the group to the callback.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

import be.wellarex.whist.R;

class RoundTypeNextListener implements DialogInterface.OnClickListener {
    final RoundTypeDialog owner;
    final RoundTypeCallback callback;

    RoundTypeNextListener(RoundTypeDialog owner, RoundTypeCallback roundTypeCallback) {
        this.owner = owner;
        callback = roundTypeCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // find the selected button
        RadioGroup radioGroup = (RadioGroup) ((AlertDialog) dialog).findViewById(R.id.radiogroup);
        if (radioGroup != null) {
            // get the selected value
            View selection = ((AlertDialog) dialog).findViewById(radioGroup.getCheckedRadioButtonId());
            // return clicked type

            Integer selectedOption = radioGroup.indexOfChild(selection);
            callback.onTypeSelected(selectedOption);
        }
    }
}
