/*
 * Enables the next button of the round type dialog whenever a radio button in the group is
 * checked, including a preset check made in code. It never disables the button.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final RoundTypeDialog owner;
    final AlertDialog dialog;

    RadioCheckListener(RoundTypeDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // enable next
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
    }
}
