/*
 * Shows a dialog that asks for a number of bids from 0 to 13, and keeps the typed value in
 * bidCount as the user types. showBidCountDialog builds and shows the dialog, attaches this
 * instance as the text watcher of its edit field, and then may fill in an earlier value, which
 * runs the watcher once. afterTextChanged parses and caps the input, and it enables submit only
 * when the field holds a number. The three button listeners read the dialog and bidCount fields of
 * this instance, so showBidCountDialog must run before any button is clicked.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import be.wellarex.whist.R;

public class BidCountDialog implements TextWatcher {


    /**
     * The last value parsed by afterTextChanged. It is 0 when the field is empty and is never
     * above 13. It stays null until the text first changes, and the submit listener passes it on
     * as it is.
     */
    Integer bidCount;

    AlertDialog dialog;

    final void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public void showBidCountDialog(Activity activity, Integer bidCount, BidDialogListener bidDialogListener) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.YourAlertDialogTheme);
        alertDialogBuilder
                .setTitle(R.string.number_of_bids)
                .setView(R.layout.layout_dialog_end_round_step3)
                .setPositiveButton(R.string.submit, new BidCountSubmitListener(this, activity, bidDialogListener))
                .setNeutralButton(R.string.manually, new BidCountManualListener(this, activity, bidDialogListener))
                .setNegativeButton(R.string.previous, new BidCountPreviousListener(this, activity, bidDialogListener));

        // get the dialog instance and show it
        dialog = alertDialogBuilder.create();
        dialog.show();
        // This is done after show(), because getButton returns the buttons only once the dialog is
        // shown. afterTextChanged turns the button on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);      // wait for conditions etc.

        // setup the editText
        EditText editText = (EditText) dialog.findViewById(R.id.edittext);
        if (editText != null) {
            editText.requestFocus();
            editText.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

            // listen to text changes
            editText.addTextChangedListener(this);

            // prepopulate editText if bidCount != null
            if (bidCount != null && bidCount != -1) {
                // The watcher is already attached, so this runs afterTextChanged, which sets the
                // field and enables submit for the preset value. A value of -1 is handled like
                // null and leaves the field empty.
                editText.setText(Integer.toString(bidCount));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        boolean validatedInput = false;
        // An empty field counts as 0 but leaves validatedInput false, so a cleared field can't be
        // submitted.
        if (editable.length() == 0) {
            this.bidCount = 0;
        } else {
            // Values above 13, such as 20 or more digits than an int holds, are replaced with 13;
            // the rewrite calls this watcher again, which then parses 13.
            if (Double.parseDouble(editable.toString()) > 13) {
                editable.clear();
                editable.insert(0, "13");
                this.bidCount = 13;
                validatedInput = true;
            } else {
                this.bidCount = Integer.parseInt(editable.toString());
                validatedInput = true;
            }
        }

        // For example, typing 5 sets bidCount to 5 and enables submit, and deleting it sets 0 and
        // disables submit.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(validatedInput);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
