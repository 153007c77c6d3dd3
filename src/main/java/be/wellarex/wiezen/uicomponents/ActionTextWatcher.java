package be.wellarex.wiezen.uicomponents;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the action field to what ScoreCalculator and ExpressionParser read: digits, x or X,
 * + - * / ^ ( ) . and spaces. Any other character is dropped as it is typed.
 */
class ActionTextWatcher implements TextWatcher {
    private final GameTypeConditionView gameTypeConditionView;

    ActionTextWatcher(GameTypeConditionView gameTypeConditionView) {
        this.gameTypeConditionView = gameTypeConditionView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* no-op */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /* no-op */
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            // Deleting re-enters this watcher, which may already have shortened the text.
            if (i < s.length() && "0123456789xX+-*/^(). ".indexOf(s.charAt(i)) == -1) {
                s.delete(i, i + 1);
            }
        }
    }
}
