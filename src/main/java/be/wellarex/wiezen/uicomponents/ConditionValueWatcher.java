/*
 * Keeps the number typed into a condition view's value field between 0 and 13 while the user
 * types, writing the nearest bound back into the field when the entry falls outside that range.
 */
package be.wellarex.wiezen.uicomponents;

import android.text.Editable;
import android.text.TextWatcher;

class ConditionValueWatcher implements TextWatcher {
    private final GameTypeConditionView gameTypeConditionView;

    ConditionValueWatcher(GameTypeConditionView gameTypeConditionView) {
        this.gameTypeConditionView = gameTypeConditionView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* no-op */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // -1 marks an empty field, which is left untouched; typing "15", for example, parses to
        // 15, exceeds 13 and is replaced with "13".
        double value = -1;
        if (s.length() > 0) {
            value = Double.parseDouble(s.toString());
        }

        // Keep the entered value between 0 and 13
        if (value != -1) {
            if (value < 0) {
                gameTypeConditionView.valueEditText.setText("0");
            }
            if (value > 13) {
                gameTypeConditionView.valueEditText.setText("13");
            }

            // setText fires this listener again with the bound, which is in range and causes no
            // further replacement; the cursor is then put after the last character.
            gameTypeConditionView.valueEditText.setSelection(gameTypeConditionView.valueEditText.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        /* no-op */
    }
}
