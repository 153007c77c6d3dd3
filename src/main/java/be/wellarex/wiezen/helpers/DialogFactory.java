/*
 * Builds themed, cancelable two-button alert dialogs and forwards each button click to a callback
 * the caller supplies. The two overloads differ only in taking the message as a string resource id
 * or as literal text. Each overload wraps its callbacks in its own pair of listener classes.
 * Button labels are always resource ids. The dialog is returned without being shown, so the caller
 * must call show.
 */
package be.wellarex.wiezen.helpers;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import be.wellarex.whist.R;

public class DialogFactory {

    /**
     * Builds a cancelable dialog with a message resource and two buttons.
     */
    public static AlertDialog createDialog(Activity context, int message, int positiveButtonLabel,
                                    int negativeButtonLabel,
                                    PositiveCallback positiveListener,
                                    NegativeCallback negativeListener) {
        // Both overloads use the app's alert dialog theme style, the same one MessageDialog uses.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context, R.style.YourAlertDialogTheme);
        builder.setMessage(message);
        // No cancel listener is set, so cancelling with the back key reaches neither callback.
        builder.setCancelable(true);
        builder.setPositiveButton(positiveButtonLabel, new PositiveButtonListener(positiveListener));
        builder.setNegativeButton(negativeButtonLabel, new NegativeButtonListener(negativeListener));

        return builder.create();
    }

    /**
     * Same as the other overload, with a literal message.
     */
    public static AlertDialog createDialog(Activity context, String message, int positiveButtonLabel,
                                    int negativeButtonLabel,
                                    PositiveCallback positiveListener,
                                    NegativeCallback negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context, R.style.YourAlertDialogTheme);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(positiveButtonLabel, new PositiveTextButtonListener(positiveListener));
        builder.setNegativeButton(negativeButtonLabel, new NegativeTextButtonListener(negativeListener));

        return builder.create();
    }
}
