/*
 * Handles OK in the language dialog: it reads which of the English, Dutch or French radio buttons
 * is checked and passes the matching code to LanguageDialog.changeLanguage.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;

import be.wellarex.whist.R;

final class LanguageSelectListener implements DialogInterface.OnClickListener {
    final Activity activity;

    LanguageSelectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog alertDialog = (AlertDialog) dialog;

        // The radio buttons are read from the dialog before it is cancelled below.
        RadioButton radioButtonEnglish = (RadioButton) alertDialog
                .findViewById(R.id.radio_english);
        RadioButton radioButtonDutch = (RadioButton) alertDialog
                .findViewById(R.id.radio_dutch);
        RadioButton radioButtonFrench = (RadioButton) alertDialog
                .findViewById(R.id.radio_french);

        dialog.cancel();
        // Checked in the order English, Dutch, French; with none checked nothing changes, though
        // OK is only enabled after a check.
        if (radioButtonEnglish != null && radioButtonEnglish.isChecked()) {
            LanguageDialog.changeLanguage(activity, "en");
        } else if (radioButtonDutch != null && radioButtonDutch.isChecked()) {
            LanguageDialog.changeLanguage(activity, "nl");
        } else if (radioButtonFrench != null && radioButtonFrench.isChecked()) {
            LanguageDialog.changeLanguage(activity, "fr");
        }
    }
}
