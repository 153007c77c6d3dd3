/*
 * Opens GameTypeActivity in "create" mode; no "gametype" extra is added, so ConfirmDeleteListener
 * finds none on that screen.
 */
package be.wellarex.wiezen;

import android.content.Intent;
import android.view.View;

class AddGameTypeClickListener implements View.OnClickListener {

    private final GameTypeListActivity activity;

    AddGameTypeClickListener(GameTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, GameTypeActivity.class);
        intent.putExtra("method", "create");
        activity.activity.startActivity(intent);
    }
}
