/*
 * Enables the language dialog's OK button on the first radio choice, because the dialog is shown
 * with that button disabled.
 */
package be.wellarex.wiezen.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.RadioGroup;

final class LanguageCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AlertDialog dialog;

    LanguageCheckListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(true);
    }
}
