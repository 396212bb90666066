/*
 * Click handler that shows the PuzzleActivity's RewardedAd with a ConfirmDialogCallback, which
 * reveals the answer once the reward is earned. When no ad is loaded it shows a Snackbar instead,
 * and it dismisses the dialog in both cases.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.as.tictactoe.PuzzleActivity;
import com.google.android.material.snackbar.Snackbar;
import rewarded.RewardedAd;

public final class AdShowListener implements View.OnClickListener {
    public final PuzzleActivity activity;
    public final View view;
    public final Dialog dialog;

    public AdShowListener(Dialog dialog, View view, PuzzleActivity activity) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PuzzleActivity activity = this.activity;
        RewardedAd ad = activity.rewardedAd;
        // rewardedAd is null until PuzzleAdLoader stores a loaded ad, and it is cleared again when
        // an ad is shown, so a tap during a reload takes the Snackbar branch.
        if (ad != null) {
            ad.show(activity, new ConfirmDialogCallback(activity));
        } else {
            Snackbar.make(this.view, "Ad not loaded yet. Try again", Snackbar.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
