/*
 * Shows the dialog where two selected players each enter a bid, and watches both text fields to
 * keep the stored values and the submit button in step. showBidDialog must run first: it builds
 * the dialog, keeps it in the dialog field, and registers this object as the text listener of both
 * fields, so afterTextChanged can look the fields up again. Each edit caps the value at 13, copies
 * the non-empty fields into firstBid and secondBid, and enables submit only when both fields hold
 * text. The three button listeners get this watcher so they can hide the keyboard and, on submit,
 * read both bids.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import be.wellarex.whist.R;

import java.util.ArrayList;

public class BidInputWatcher implements TextWatcher {

	private AlertDialog dialog;
	/**
	 * Updated only from non-empty fields, so clearing a field keeps the last parsed bid here.
	 */
	Integer firstBid;
    Integer secondBid;

	/**
	 * Hides the soft keyboard for each of the two fields, passing a null token when a field is
	 * missing from the layout.
	 */
	final void hideKeyboard(Activity activity) {
		EditText edittext1 = (EditText) dialog.findViewById(R.id.edittext1);
		EditText edittext2 = (EditText) dialog.findViewById(R.id.edittext2);

		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edittext1 == null ?
                null : edittext1.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

        imm.hideSoftInputFromWindow(edittext2 == null ?
                null : edittext2.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}

	public void showBidDialog(final Activity activity, ArrayList<String> names,
			final BidCallback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity,
				R.style.YourAlertDialogTheme);
		builder.setTitle(R.string.number_of_bids);
		builder.setView(R.layout.layout_dialog_end_round_step3_misery);
        builder.setNeutralButton(R.string.manually,
                new ManualClickListener(this, activity, callback));
		builder.setPositiveButton(R.string.submit, new SubmitBidClickListener(this, activity, callback));
        builder.setNegativeButton(R.string.previous, new PreviousClickListener(this, activity, callback));
		dialog = builder.create();
		dialog.show();
		// Submit starts disabled because both fields are empty; afterTextChanged turns it on.
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setEnabled(false);

		EditText edittext1 = (EditText) dialog.findViewById(R.id.edittext1);
		EditText edittext2 = (EditText) dialog.findViewById(R.id.edittext2);
		if (edittext1 != null) {
			edittext1.requestFocus();
			edittext1.setFocusableInTouchMode(true);
			InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			keyboard.showSoftInput(edittext1, InputMethodManager.SHOW_IMPLICIT);
			edittext1.addTextChangedListener(this);
			// The names list, when not null, must hold at least two entries; each field's hint
			// shows the player whose bid it takes.
			edittext1.setHint(names == null ? "" : names.get(0));
		}
		if (edittext2 != null) {
			edittext2.addTextChangedListener(this);
			edittext2.setHint(names == null ? "" : names.get(1));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Typing 14 clears the field and inserts 13; that insert fires this method again, where 13
		// is not above 13, so the call chain stops there.
		if (s.length() != 0 && Double.parseDouble(s.toString()) > 13) {
			s.clear();
			s.insert(0, "13");
		}

		EditText edittext1 = (EditText) dialog.findViewById(R.id.edittext1);
		EditText edittext2 = (EditText) dialog.findViewById(R.id.edittext2);

		if (edittext1 != null
				&& edittext1.getText().toString().length() > 0) {
			firstBid = Integer.parseInt(edittext1.getText().toString());
		}
		if (edittext2 != null
				&& edittext2.getText().toString().length() > 0) {
			secondBid = Integer.parseInt(edittext2.getText().toString());
		}
		if (edittext1 != null && edittext2 != null) {
			Button button = dialog
					.getButton(DialogInterface.BUTTON_POSITIVE);
			// For example, with 5 in the first field and an empty second field, submit stays
			// disabled.
			button.setEnabled(edittext1.getText().toString().length() > 0 && edittext2.getText().toString().length() > 0);
		}
	}
}
