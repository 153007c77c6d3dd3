/*
 * Code run with the dialog when its negative button is clicked; DialogFactory's callers supply it.
 */
package be.wellarex.wiezen.helpers;

import android.content.DialogInterface;

public interface NegativeCallback {
    void onButtonClicked(DialogInterface dialog);
}
