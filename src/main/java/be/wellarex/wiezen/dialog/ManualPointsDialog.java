/*
 * Shows four number fields, one per player, for points typed by hand. Submit is enabled only when
 * every field is filled and the four values add up to 0. One instance watches all four fields, and
 * on each change afterTextChanged first brings the edited text into range with clampInput, then
 * reads all four fields into pointA to pointD. clampInput removes the watcher from every field
 * while it rewrites text, so its own edits don't run afterTextChanged again. showManualDialog must
 * run first, because every other method reads the dialog field it sets.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import be.wellarex.whist.R;

import java.util.ArrayList;

/**
 * Container for the points manual entry.
 */
public class ManualPointsDialog implements TextWatcher {

    /**
     * The parsed values of the four fields, in field order, rebuilt on every text change. An empty
     * field or a lone minus sign counts as 0.
     */
    Integer pointA, pointB, pointC, pointD;

    private AlertDialog dialog;

    /**
     * Returns 0 for a missing or empty field and for a lone "-", which is a negative number still
     * being typed. Any other text is parsed as an int.
     */
    private int parsePoints(EditText editText) {
        if (editText == null || editText.getText().length() == 0) {
            return 0;
        }

        String input = editText.getText().toString();

        if (input.equals("-")) {
            return 0;               // no problem as yet
        } else {
            return Integer.parseInt(input);
        }
    }

    /**
     * Moves any minus sign to the front and caps the value to the range -1000 to 1000. For
     * example, "5-3" becomes "-53", and "2000" becomes "1000".
     */
    private void clampInput(Editable editable) {

        String numericString = editable.toString();

        if(!numericString.isEmpty()) {
            if (numericString.contains("-")) {
                numericString = "-" + numericString.replace("-", "");
                // Watchers are removed during the rewrite, so clear and insert don't call
                // afterTextChanged while the text is half-built.
                setWatchersEnabled(false);
                editable.clear();
                editable.insert(0, numericString);
                setWatchersEnabled(true);

                // avoid issues parsing just the "-" action
                if (editable.toString().length() == 1) return;
            }

            // Double is used here, so values too long for an int can still be compared and are
            // then replaced by the bound.
            if (Double.parseDouble(numericString) > 1000) {
                setWatchersEnabled(false);
                editable.clear();
                editable.insert(0, "1000");
                setWatchersEnabled(true);
            }

            if (Double.parseDouble(numericString) < -1000) {
                setWatchersEnabled(false);
                editable.clear();
                editable.insert(0, "-1000");
                setWatchersEnabled(true);
            }
        }
    }


    /**
     * Removes this watcher from, or adds it back to, each of the four fields that the dialog
     * contains.
     */
    private void setWatchersEnabled(boolean enabled) {
        EditText editText1 = (EditText) dialog.findViewById(R.id.edittext1);
        EditText editText2 = (EditText) dialog.findViewById(R.id.edittext2);
        EditText editText3 = (EditText) dialog.findViewById(R.id.edittext3);
        EditText editText4 = (EditText) dialog.findViewById(R.id.edittext4);

        if (enabled) {
            if (editText1 != null) editText1.addTextChangedListener(this);
            if (editText2 != null) editText2.addTextChangedListener(this);
            if (editText3 != null) editText3.addTextChangedListener(this);
            if (editText4 != null) editText4.addTextChangedListener(this);
        } else {
            if (editText1 != null) editText1.removeTextChangedListener(this);
            if (editText2 != null) editText2.removeTextChangedListener(this);
            if (editText3 != null) editText3.removeTextChangedListener(this);
            if (editText4 != null) editText4.removeTextChangedListener(this);
        }
    }


    /**
     * When names is not null, it must hold at least four entries, which become the field hints in
     * order. A null names leaves every hint empty.
     */
    public void showManualDialog(Activity activity, ArrayList names, RoundCallback callback) {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.YourAlertDialogTheme);

        alertDialogBuilder
                .setTitle(R.string.manually_add_points)
                .setView(R.layout.layout_dialog_end_round_step3_manual)
                .setPositiveButton(R.string.submit, new SubmitClickListener(this, callback))
                .setNegativeButton(R.string.cancel, new SkipClickListener(this, callback));

        // manage "enabled" state
        dialog = alertDialogBuilder.create();
        dialog.show();
        // This is done after show(), because getButton returns nothing before it. afterTextChanged
        // turns the button on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);      // submit

        // watch for input
        EditText editText1 = (EditText) dialog.findViewById(R.id.edittext1);
        EditText editText2 = (EditText) dialog.findViewById(R.id.edittext2);
        EditText editText3 = (EditText) dialog.findViewById(R.id.edittext3);
        EditText editText4 = (EditText) dialog.findViewById(R.id.edittext4);
        if (editText1 != null) {
            editText1.addTextChangedListener(this);
            editText1.setHint(names == null ? "" : (String) names.get(0));
        }

        if (editText2 != null) {
            editText2.addTextChangedListener(this);
            editText2.setHint(names == null ? "" : (String) names.get(1));
        }

        if (editText3 != null) {
            editText3.addTextChangedListener(this);
            editText3.setHint(names == null ? "" : (String) names.get(2));
        }

        if (editText4 != null) {
            editText4.addTextChangedListener(this);
            editText4.setHint(names == null ? "" : (String) names.get(3));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        EditText editText1 = (EditText) dialog.findViewById(R.id.edittext1);
        EditText editText2 = (EditText) dialog.findViewById(R.id.edittext2);
        EditText editText3 = (EditText) dialog.findViewById(R.id.edittext3);
        EditText editText4 = (EditText) dialog.findViewById(R.id.edittext4);


        // Only the edited text is clamped. This happens before the fields are read, so the parsed
        // points reflect the rewritten value.
        clampInput(s);

        pointA = editText1 == null ? 0 : parsePoints(editText1);
        pointB = editText2 == null ? 0 : parsePoints(editText2);
        pointC = editText3 == null ? 0 : parsePoints(editText3);
        pointD = editText4 == null ? 0 : parsePoints(editText4);


        // The button is updated only when all four fields exist; otherwise it keeps its current
        // state.
        if (editText1 != null && editText2 != null && editText3 != null && editText4 != null) {
            // validate
            boolean inputOK = (editText1.getText().toString().length() > 0 && editText2.getText().toString().length() > 0 && editText3.getText().toString().length() > 0 && editText4.getText().toString().length() > 0);

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(inputOK);


            // check total is still 0
            Integer total = pointA + pointB + pointC + pointD;
            // A sum other than 0 overrides the filled check. For example, 10, -5, -5, 0 enables
            // submit, while 10, -5, -5, 5 (sum 5) does not.
            if (total != 0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            }

        }
    }
}
