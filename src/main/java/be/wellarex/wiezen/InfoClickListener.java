/*
 * On click, shows the gametype_info text in a message dialog, using the activity field of the
 * given GameTypeActivity for the string lookup and as the dialog's owner.
 */
package be.wellarex.wiezen;

import android.view.View;

import be.wellarex.whist.R;
import be.wellarex.wiezen.helpers.MessageDialog;

class InfoClickListener implements View.OnClickListener {

    private final GameTypeActivity activity;

    InfoClickListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MessageDialog.showMessage(activity.activity.getString(R.string.gametype_info), activity.activity);
    }
}
