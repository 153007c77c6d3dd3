/*
 * Starts a RoundEndFlow from the end round button; its fields are package-visible so
 * EndRoundCallback can rebind the same fragment and root view.
 */
package be.wellarex.wiezen;

import android.view.View;

import be.wellarex.wiezen.dialog.RoundEndFlow;

class EndRoundClickListener implements View.OnClickListener {

    final TotalScoreFragment fragment;
    final View view;

    EndRoundClickListener(TotalScoreFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        new RoundEndFlow(new EndRoundCallback(this)).start(fragment.getActivity());
    }
}
