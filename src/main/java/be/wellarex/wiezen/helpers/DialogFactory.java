package be.wellarex.wiezen.helpers;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import be.wellarex.whist.R;

public class DialogFactory {

    /**
     * Builds a cancelable dialog with a title resource and two buttons.
     */
    public static AlertDialog createDialog(Activity context, int title, int positiveButtonLabel,
                                    int negativeButtonLabel,
                                    PositiveCallback positiveListener,
                                    NegativeCallback negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context, R.style.YourAlertDialogTheme);
        builder.setMessage(title);
        builder.setCancelable(true);
        builder.setPositiveButton(positiveButtonLabel, new PositiveButtonListener(positiveListener));
        builder.setNegativeButton(negativeButtonLabel, new NegativeButtonListener(negativeListener));

        return builder.create();
    }

    /**
     * Same as the other overload, with a literal title.
     */
    public static AlertDialog createDialog(Activity context, String title, int positiveButtonLabel,
                                    int negativeButtonLabel,
                                    PositiveCallback positiveListener,
                                    NegativeCallback negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context, R.style.YourAlertDialogTheme);
        builder.setMessage(title);
        builder.setCancelable(true);
        builder.setPositiveButton(positiveButtonLabel, new PositiveTextButtonListener(positiveListener));
        builder.setNegativeButton(negativeButtonLabel, new NegativeTextButtonListener(negativeListener));

        return builder.create();
    }
}
