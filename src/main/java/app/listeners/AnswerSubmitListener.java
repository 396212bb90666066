package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;
import com.google.android.material.snackbar.Snackbar;

public final class AnswerSubmitListener implements View.OnClickListener {
    public final PuzzleActivity activity;
    public final View snackbarView;
    public final SharedPreferences.Editor editor;

    public AnswerSubmitListener(PuzzleActivity activity, View snackbarView, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.snackbarView = snackbarView;
        this.editor = editor;
    }
//  Handle answer time
        @Override
        public final void onClick(View view) {
            Dialog dialog;
            int coins;
            String answer;
            String levelAnswer;
            try {
                // The input is lower-cased and trimmed. The stored answer below is only
                // lower-cased, so matching ignores case and the input's outer spaces.
                answer = activity.answerInput.getText().toString().toLowerCase().trim();
                if (answer.isEmpty()) {
                    // An empty or all-space input gets a message and changes nothing.
                    Snackbar
                            .make(snackbarView, "Answer is Empty!", Snackbar.LENGTH_SHORT)
                            .show();
                } else {
                    levelAnswer = activity.answerText.toLowerCase();
//                Check whether answer is correct
                    if (answer.equals(levelAnswer)) {
                        // An ad is shown only if one has already loaded; otherwise the level
                        // completes without one.
                        if (activity.interstitialAd != null) {
                            activity.interstitialAd.show(activity);
                        }
//                    Update the level and increase coins for correct answer
                        PuzzleActivity.currentLevel++;
                        dialog = new Dialog(activity); // Custom dialog for level complete
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable: closing it without Next or Exit would leave the solved
                        // level on screen to be paid again.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.level_complete_dialog);
                        Button next = dialog.findViewById(R.id.confirm_button);
                        Button exit = dialog.findViewById(R.id.cancel_button);
                        // Adds 10 to the shared static total and keeps the new value for the
                        // label.
                        coins = PuzzleActivity.coins += 10; // Reward for a correct answer
                        activity.coinsView.setText(String.valueOf(coins));
                        editor.putInt("coins", PuzzleActivity.coins);
                        // currentLevel was already incremented, so the saved level is the next one
                        // to play, unless a replayed level would lower the count already saved.
                        // NextLevelListener loads currentLevel.
                        editor.putInt("levels", Math.max(PuzzleActivity.currentLevel,
                                activity.getSharedPreferences("Game", Context.MODE_PRIVATE).getInt("levels", 1)));
                        editor.apply();
//                    Hide next button when there are no more levels
                        if (PuzzleActivity.currentLevel <= 50) {
                            next.setOnClickListener(new NextLevelListener(activity, dialog));
                        } else {
                            // Past level 50, the grid's size, there is no next level, so only the
                            // exit button remains.
                            next.setVisibility(View.GONE);
                        }
                        exit.setOnClickListener(new ExitListener(activity));
//  Show level complete dialog
                        dialog.show();
                    } else {
                        Snackbar.make(snackbarView, "Oops! Try Another One", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
