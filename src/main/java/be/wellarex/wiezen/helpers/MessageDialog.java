/*
 * Builds and at once shows a themed alert with the given text and one OK button that only
 * dismisses it.
 */
package be.wellarex.wiezen.helpers;

import android.app.Activity;
import android.app.AlertDialog;

import be.wellarex.whist.R;

public class MessageDialog {

    public static void showMessage(String msgText, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YourAlertDialogTheme);
        builder.setMessage(msgText)
                .setPositiveButton(R.string.ok, new DismissListener());
        builder.show();
    }
}
