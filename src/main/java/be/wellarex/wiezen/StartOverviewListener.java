/*
 * Click handler for the main screen's floating button. It asks MainActivity for the four players;
 * a null result means some name is blank, and only a toast is shown. Otherwise the keyboard is
 * hidden and OverviewActivity starts with the list under "players", the key OverviewActivity
 * reads. Toast and intent take their context from the weak reference, while collecting and
 * starting use the direct activity reference.
 */
package be.wellarex.wiezen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import be.wellarex.whist.R;
import be.wellarex.wiezen.model.Player;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class StartOverviewListener implements View.OnClickListener {

    private final MainActivity activity;
    private final WeakReference activityRef;

    StartOverviewListener(MainActivity activity, WeakReference ref) {
        this.activity = activity;
        this.activityRef = ref;
    }

    @Override
    public void onClick(View view) {
        ArrayList<Player> players = activity.collectPlayers();
        if (players == null) {
            Toast.makeText((Context) activityRef.get(), R.string.fill_in_player_names, Toast.LENGTH_SHORT).show();
        } else {
            activity.hideKeyboardIfFocused();
            Intent intent = new Intent((Context) activityRef.get(), OverviewActivity.class);
            intent.putParcelableArrayListExtra("players", players);
            activity.startActivity(intent);
        }
    }
}
