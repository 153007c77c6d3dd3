/*
 * Shows a dialog with a table of test scores for a list of calculations, one row per entry that
 * ScoreCalculator.buildScoreTable returns for the given number of players. show stores the
 * activity in a field before building rows, because buildRow uses it to create views and read
 * colours. A fixed header names four players, p1 to p4, and each data row starts with its index
 * followed by the bid_shortcut string. buildRow draws the first column bold and left-aligned, and
 * colours score cells red when they are all zero or do not add up to zero.
 */
package be.wellarex.wiezen.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import be.wellarex.whist.R;
import be.wellarex.wiezen.helpers.ScoreCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestRoundDialog {
    private Activity activity;

    private TableRow buildRow(List<String> strings, Boolean isHeader) {
        // Zero width with weight 1 gives every column an equal share of the row.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
        TableRow row = new TableRow(activity);
        row.setMinimumHeight(isHeader ? 100 : 80);
        // a score row is shown in red unless its scores add up to zero without all being zero
        boolean allZero = true;
        int sum = 0;
        if (!isHeader) {
            // Starts at 1 to skip the label column; every other entry must parse as an integer.
            for (int i = 1; i < strings.size(); i++) {
                String value;
                value = strings.get(i);
                int score = Integer.parseInt(value);
                sum += score;
                // For scores 5, -5, 0, 0 the running sum reaches 5, so allZero becomes false, and
                // the final sum of 0 keeps the row grey; for 0, 0, 0, 0 allZero stays true and the
                // row turns red.
                if (sum != 0) {
                    allZero = false;
                }
            }
        }
        for (int i = 0; i < strings.size(); i++) {
            TextView textView = new TextView(activity);
            textView.setTypeface(null, isHeader || i == 0 ? Typeface.BOLD : Typeface.NORMAL);
            if (isHeader || i == 0) {
                textView.setTextColor(activity.getResources().getColor(R.color.textDarkGrey));
            } else {
                if (allZero || sum != 0) {
                    textView.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    textView.setTextColor(activity.getResources().getColor(R.color.textDarkGrey));
                }
            }
            textView.setLayoutParams(params);
            textView.setText(strings.get(i));
            textView.setGravity(i == 0 ? Gravity.START : Gravity.CENTER);
            row.addView(textView);
        }
        return row;
    }

    public void show(Activity activity, ArrayList calculations, int numberOfPlayers) {
        this.activity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.YourAlertDialogTheme);
        builder.setView(R.layout.layout_dialog_test_round);
        builder.setPositiveButton(R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The table is looked up after show, because only then has the dialog inflated its layout.
        List<String[]> allScores = new ScoreCalculator(activity).buildScoreTable(calculations, numberOfPlayers);
        TableLayout results = (TableLayout) dialog.findViewById(R.id.test_round_table);
        if (results != null) {
            results.addView(buildRow(Arrays.asList("","p1", "p2", "p3", "p4"), true));
            for (int i = 0; i < allScores.size(); i++) {
                String[] scores = allScores.get(i);
                List<String> strings = new ArrayList<>();
                // Row i is labelled with the number i followed by the bid_shortcut string, so the
                // first row is labelled 0.
                strings.add((i + activity.getString(R.string.bid_shortcut)));
                // Each score array needs at least four entries, whatever numberOfPlayers is.
                strings.add(scores[0]);
                strings.add(scores[1]);
                strings.add(scores[2]);
                strings.add(scores[3]);
                results.addView(buildRow(strings, false));
            }
        }
    }
}
