/*
 * Asks for confirmation before skipping a round. Its fields are package-visible because
 * SkipRoundConfirmListener reads them to rebind the same fragment and root view after the round is
 * added.
 */
package be.wellarex.wiezen;

import android.view.View;

import be.wellarex.whist.R;
import be.wellarex.wiezen.helpers.DialogFactory;

class SkipRoundClickListener implements View.OnClickListener {

    final TotalScoreFragment fragment;
    final View view;

    SkipRoundClickListener(TotalScoreFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.createDialog(fragment.getActivity(), R.string.skip_round_popup, R.string.yes, R.string.no,
                new SkipRoundConfirmListener(this), new SkipRoundCancelListener(this)).show();
    }
}
