/*
 * Handles two buttons, picked by mode. Mode 0 builds and shows a cancelable custom_confirm_dialog
 * that offers the answer in return for watching an ad. Its confirm button goes to
 * AnswerCheckListener mode 1, which shows the rewarded ad if loaded and dismisses the dialog; its
 * cancel button goes to DismissClickListener mode 1, which only dismisses. Any other mode is a
 * play-again button for RockPaper, reached through a RockPaper.FirstScoreWatcher, and works like
 * the one in LevelDialogListener.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;
import com.as.tictactoe.RockPaper;
import com.facebook.ads.InterstitialAd;


public final class RevealDialogListener
        implements View.OnClickListener {
    /**
     * A PuzzleActivity in mode 0, and a RockPaper.FirstScoreWatcher otherwise.
     */
    public final Object activity;

    /**
     * The anchor View for snackbars in mode 0, and the dialog to close otherwise.
     */
    public final Object view;

    public final int mode;


    @Override

    public final void onClick(View p1) {
        switch (this.mode) {
            case 0:
                var puzzleActivity = (PuzzleActivity) this.activity;
                View anchorView = (View) this.view;
                try {
                    Dialog customConfirmDialog = new Dialog(puzzleActivity);
                    // Must be requested before setContentView.
                    customConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    customConfirmDialog.setCancelable(true);
                    customConfirmDialog.setContentView(R.layout.custom_confirm_dialog);
                    Button confirmButton = customConfirmDialog.findViewById(R.id.confirm_button);
                    Button cancelButton = customConfirmDialog.findViewById(R.id.cancel_button);
                    TextView textView = customConfirmDialog.findViewById(R.id.textView12);
                    ((TextView) customConfirmDialog.findViewById(R.id.textView11)).setText(R.string.answer);
                    textView.setText(R.string.reveal_answer);
                    confirmButton.setText(R.string.watch_ad);

                    // The dialog goes into the Object slot that AnswerCheckListener casts to
                    // Dialog in non-zero modes. Mode 1 must stay non-zero, because mode 0 would
                    // cast the dialog to an Editor.
                    confirmButton.setOnClickListener(new AnswerCheckListener(puzzleActivity, anchorView, customConfirmDialog, 1));
                    cancelButton.setOnClickListener(new DismissClickListener(customConfirmDialog, 1));
                    customConfirmDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Play again: reset both scores and reload the interstitial
                var resetListener2 = (RockPaper.FirstScoreWatcher) this.activity;
                var dlgAlert = (Dialog) this.view;
                // Calling cancel() rather than dismiss() also fires any cancel listener set on the
                // dialog.
                dlgAlert.cancel();
                resetListener2.owner.computerScoreView.setText("0");
                resetListener2.owner.playerScoreView.setText("0");
                // The static scores are reset too, not just their texts, so the next round counts
                // from zero.
                RockPaper.computerScore = 0;
                RockPaper.playerScore = 0;
                RockPaper paper = resetListener2.owner;
                InterstitialAd ad = paper.interstitialAd;
                ad.loadAd(ad.buildLoadAdConfig().withAdListener(paper.adListener).build());
                return;
        }
    }

    public RevealDialogListener(Object activity, Object view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }
}
