/*
 * Hides the keyboard through MainActivity.hideKeyboard on any touch of the main layout; returning
 * false leaves the event for other handlers.
 */
package be.wellarex.wiezen;

import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements View.OnTouchListener {

    private final MainActivity activity;

    MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.hideKeyboard(view);
        return false;
    }
}
