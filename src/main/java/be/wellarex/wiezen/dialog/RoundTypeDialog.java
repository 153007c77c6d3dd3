/*
 * Shows a radio list of round types, built at run time from a list of names, and reports the pick
 * through a RoundTypeCallback. The next button starts disabled, and RadioCheckListener enables it
 * on the first check. RoundTypeNextListener then reads the position of the checked button and
 * passes it on.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import be.wellarex.whist.R;

import java.util.ArrayList;

/**
 * Select the type of game
 */
public class RoundTypeDialog {


    /**
     * Shows one radio button per type name; selectedTypeIndex presets a choice when it is a valid
     * index, otherwise nothing is checked.
     */
    public void showRoundTypeDialog(Activity activity, ArrayList typeNames, Integer selectedTypeIndex, RoundTypeCallback roundTypeCallback) {

        // setup the dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.YourAlertDialogTheme);
        alertDialogBuilder
                .setTitle(R.string.select_type)
                .setView(R.layout.layout_dialog_end_round_step1)
                .setPositiveButton(R.string.next_step, new RoundTypeNextListener(this, roundTypeCallback))
                .setNegativeButton(R.string.cancel, new RoundTypeCancelListener(this, roundTypeCallback));

        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        // This is done after show(), when getButton can return the button. The listener attached
        // below turns it on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);        // wait for user action

        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
        if (radioGroup != null) {
            Integer i = 0;
            // The tag of each button holds its index in typeNames.
            for (String typeName: (ArrayList<String>) typeNames) {
                // The activity is wrapped in the dialog text style, so each created button takes
                // that style.
                RadioButton rb = new RadioButton(new ContextThemeWrapper(activity, R.style.DialogTextStyle));
                rb.setText(typeName);
                rb.setTag(i);
                radioGroup.addView(rb);
                i++;
            }

            // The listener is attached before the preset below, so presetting a choice also
            // enables next.
            radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, dialog));

            // selectedTypeIndex is unboxed here, so it must not be null. An index outside the
            // list, such as -1, leaves nothing checked.
            if (selectedTypeIndex >= 0 && selectedTypeIndex < typeNames.size()) {
                // preset the latest selection
                RadioButton rb = (RadioButton) radioGroup.getChildAt(selectedTypeIndex);
                rb.setChecked(true);
            }
        }
    }
}
