/*
 * Touch listener that asks GameTypeActivity to hide the keyboard on any touch; returning false
 * leaves the event unconsumed for other handlers.
 */
package be.wellarex.wiezen;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {

    private final GameTypeActivity activity;

    HideKeyboardTouchListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.hideKeyboard(view);
        return false;
    }
}
