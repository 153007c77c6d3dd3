/*
 * Shows four check boxes labelled with player names, and enables next only when exactly as many
 * are checked as the game type needs. showPlayerSelect stores the game type, builds and shows the
 * dialog, then labels each box, attaches this instance as its listener and restores earlier
 * choices. Each check change rebuilds the selected list from all four boxes, and the next listener
 * hands that list to its callback.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import be.wellarex.whist.R;
import be.wellarex.wiezen.model.GameType;

import java.util.ArrayList;

public class PlayerSelectDialog implements CompoundButton.OnCheckedChangeListener {

    // reference to manage the "enabled" state of the next button
    private AlertDialog dialog;
    /**
     * Set before the dialog is built. onCheckedChanged compares the number of checked boxes with
     * its player count.
     */
    private GameType gameType;

    /**
     * Indices 0 to 3 of the checked boxes, in box order, rebuilt on each change. It stays null
     * until a box first changes.
     */
    ArrayList selected;



    /**
     * playerNames must hold at least four entries. playersSelected may be null, or it may hold the
     * indices of the boxes to pre-check.
     */
    public void showPlayerSelect(Activity activity, GameType gameType, ArrayList playerNames, ArrayList playersSelected, PlayerSelectCallback selectCallback) {
        this.gameType = gameType;

        // customize dialog title
        int titleRes = (gameType.getNumberOfPlayers() == 1) ? R.string.select_one_player : R.string.select_two_players;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.YourAlertDialogTheme);
        alertDialogBuilder
                .setTitle(titleRes)
                .setView(R.layout.layout_dialog_end_round_step2)
                .setPositiveButton(R.string.next_step, new PlayerSelectNextListener(this, selectCallback))
                .setNegativeButton(R.string.previous, new PlayerSelectPreviousListener(this, selectCallback));

        // get the dialog instance
        dialog = alertDialogBuilder.create();
        dialog.show();
        // This is done after show(), because getButton returns nothing before it. onCheckedChanged
        // turns the button on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);      // wait for conditions etc.

        // setup the check boxes
        CheckBox checkBox1 = (CheckBox) dialog.findViewById(R.id.checkbox1);
        CheckBox checkBox2 = (CheckBox) dialog.findViewById(R.id.checkbox2);
        CheckBox checkBox3 = (CheckBox) dialog.findViewById(R.id.checkbox3);
        CheckBox checkBox4 = (CheckBox) dialog.findViewById(R.id.checkbox4);

        // apply name and selection status
        if (checkBox1 != null ) {
            checkBox1.setText((CharSequence) playerNames.get(0));
            // The listener is attached before setChecked, so a preset check runs onCheckedChanged
            // and can already enable next.
            checkBox1.setOnCheckedChangeListener(this);
            checkBox1.setChecked(playersSelected != null && playersSelected.contains(0));
        }

        if (checkBox2 != null ) {
            checkBox2.setText((CharSequence) playerNames.get(1));
            checkBox2.setOnCheckedChangeListener(this);
            checkBox2.setChecked(playersSelected != null && playersSelected.contains(1));
        }

        if (checkBox3 != null ) {
            checkBox3.setText((CharSequence) playerNames.get(2));
            checkBox3.setOnCheckedChangeListener(this);
            checkBox3.setChecked(playersSelected != null && playersSelected.contains(2));
        }

        if (checkBox4 != null ) {
            checkBox4.setText((CharSequence) playerNames.get(3));
            checkBox4.setOnCheckedChangeListener(this);
            checkBox4.setChecked(playersSelected != null && playersSelected.contains(3));
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // The list is built from scratch each time, so unchecking a box drops its index.
        selected = new ArrayList<Integer>();

        // find the check boxes
        CheckBox checkBox1 = (CheckBox) dialog.findViewById(R.id.checkbox1);
        CheckBox checkBox2 = (CheckBox) dialog.findViewById(R.id.checkbox2);
        CheckBox checkBox3 = (CheckBox) dialog.findViewById(R.id.checkbox3);
        CheckBox checkBox4 = (CheckBox) dialog.findViewById(R.id.checkbox4);

        // check the state of each checkbox, and keep track of how many are selected
        if (checkBox1 != null && checkBox1.isChecked()) {
            selected.add(0);
        }

        if (checkBox2 != null && checkBox2.isChecked()) {
            selected.add(1);
        }

        if (checkBox3 != null && checkBox3.isChecked()) {
            selected.add(2);
        }

        if (checkBox4 != null && checkBox4.isChecked()) {
            selected.add(3);
        }

        // For example, with a two-player type, checking the first and third boxes gives [0, 2] and
        // enables next; a third check disables it again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(selected.size() == gameType.getNumberOfPlayers());
    }
}
