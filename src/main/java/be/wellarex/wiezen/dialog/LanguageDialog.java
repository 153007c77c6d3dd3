/*
 * Shows the language choice dialog and applies the chosen language. OK starts disabled;
 * LanguageCheckListener enables it on the first radio choice, and pressing it runs
 * LanguageSelectListener, which calls changeLanguage with a language code. changeLanguage stores
 * the code in Settings, applies the stored locale through LocaleHelper, and then restarts the
 * activity.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.RadioGroup;

import be.wellarex.whist.R;
import be.wellarex.wiezen.MainActivity;
import be.wellarex.wiezen.rules.Settings;
import be.wellarex.wiezen.helpers.LocaleHelper;

public class LanguageDialog {
	public static void showLanguageDialog(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity,
				R.style.YourAlertDialogTheme);
		builder.setTitle(R.string.action_language);
		builder.setMessage(R.string.language_change_db_reset);
		builder.setView(R.layout.layout_dialog_change_language);
		builder.setPositiveButton(R.string.ok, new LanguageSelectListener(
				activity));
		builder.setNegativeButton(R.string.cancel, new CancelClickListener());
		AlertDialog dialog = builder.create();
		dialog.show();
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		// The button can only be fetched after show, once the dialog has built it.
		button.setEnabled(false);
		RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
		if (radioGroup != null) {
			radioGroup
					.setOnCheckedChangeListener(new LanguageCheckListener(dialog));
		}
	}

	/**
	 * The activity must be a MainActivity, or the cast before the restart fails.
	 */
	public static void changeLanguage(Activity activity, String language) {
		Settings.setLocale(activity, language);
		LocaleHelper.setLocale(Settings.getLocale(activity));
		((MainActivity) activity).restartActivity();
	}
}
