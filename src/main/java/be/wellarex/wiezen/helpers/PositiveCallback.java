/*
 * Code run with the dialog when its positive button is clicked; DialogFactory's callers supply it.
 */
package be.wellarex.wiezen.helpers;

import android.content.DialogInterface;

public interface PositiveCallback {
    void onButtonClicked(DialogInterface dialog);
}
