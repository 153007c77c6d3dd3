package be.wellarex.wiezen.helpers;

import android.app.Activity;
import android.support.v7.a.s;
import android.support.v7.a.t;

import be.wellarex.whist.R;

public class DialogFactory {

    /**
     * Builds a cancelable dialog with a title resource and two buttons.
     */
    public static s createDialog(Activity context, int title, int positiveButtonLabel,
                                    int negativeButtonLabel,
                                    PositiveCallback positiveListener,
                                    NegativeCallback negativeListener) {
        t builder = new t(
                context, R.style.YourAlertDialogTheme);
        builder.b(title);
        builder.a(true);
        builder.a(positiveButtonLabel, new PositiveButtonListener(positiveListener));
        builder.b(negativeButtonLabel, new NegativeButtonListener(negativeListener));

        return builder.b();
    }

    /**
     * Same as the other overload, with a literal title.
     */
    public static s createDialog(Activity context, String title, int positiveButtonLabel,
                                    int negativeButtonLabel,
                                    PositiveCallback positiveListener,
                                    NegativeCallback negativeListener) {
        t builder = new t(
                context, R.style.YourAlertDialogTheme);
        builder.b(title);
        builder.a(true);
        builder.a(positiveButtonLabel, new PositiveTextButtonListener(positiveListener));
        builder.b(negativeButtonLabel, new NegativeTextButtonListener(negativeListener));

        return builder.b();
    }
}
