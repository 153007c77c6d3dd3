/*
 * Checks the game type screen before opening a TestRoundDialog: a radio button must be checked and
 * at least one calculation collected. If either is missing, a toast says which.
 */
package be.wellarex.wiezen;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import be.wellarex.whist.R;
import be.wellarex.wiezen.dialog.TestRoundDialog;

import java.util.ArrayList;

class TestClickListener implements View.OnClickListener {

    private final GameTypeActivity activity;

    TestClickListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.activity_game_type_radiogroup);
        // With nothing checked, the checked id finds no view, so indexOfChild gets null and yields
        // -1, the same as a missing group.
        int selectionIndex = group == null ? -1 : group.indexOfChild(activity.findViewById(group.getCheckedRadioButtonId()));
        if (selectionIndex == -1) {
            Toast.makeText(activity.activity, R.string.select_how_many_players, Toast.LENGTH_SHORT).show();
        } else {
            // Turns the zero-based child position into a one-based count, so the third button
            // (index 2) passes 3.
            selectionIndex++;
            ArrayList calculations = activity.collectCalculations();
            if (calculations.size() == 0) {
                Toast.makeText(activity.activity, R.string.fill_in_calculation, Toast.LENGTH_SHORT).show();
            } else {
                new TestRoundDialog().show(activity.activity, calculations, selectionIndex);
            }
        }
    }
}
