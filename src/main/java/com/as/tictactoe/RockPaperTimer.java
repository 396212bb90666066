/*
 * Resolves one rock-paper-scissors round when a countdown ends, with the player's hand always
 * shown as rock against a random computer hand. onFinish draws 0, 1 or 2. A 0 is a tie, a 1 scores
 * for the computer and a 2 scores for the player. Each branch animates both hands into view and
 * updates the static score, the view model and the score text. It then starts a second 3-second
 * timer that hides the hands and shows and enables the three choice buttons again.
 */
package com.as.tictactoe;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Random;

public class RockPaperTimer extends CountDownTimer {

    /**
     * Activity whose image views, buttons, score views and view model this timer changes; it is
     * only touched from onFinish and the follow-up timers.
     */
    public final RockPaper rockPaper;

    /**
     * millisInFuture is the delay before the round is resolved; countDownInterval only paces
     * onTick, which does nothing here.
     */
    public RockPaperTimer(RockPaper rockPaper,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.rockPaper = rockPaper;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Do nothing
    }

    @Override
    public void onFinish() {
        // nextInt(3) returns 0, 1 or 2 with equal chance, so each outcome comes up about a third
        // of the time.
        int computerChoice = new Random().nextInt(3);

        // Rock against rock is a tie, so this branch changes no score.
        if (computerChoice == 0) {
            rockPaper.playerDisplay.setImageResource(R.drawable.rock);
            // The player's hand uses the right_side animation and the computer's uses side_left,
            // so the two hands enter from opposite sides.
            Animation anim = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.right_side);
            rockPaper.playerDisplay.startAnimation(anim);
            rockPaper.playerDisplay.setVisibility(View.VISIBLE);
            rockPaper.computerDisplay.setImageResource(R.drawable.rock);
            Animation ani = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.side_left);
            rockPaper.computerDisplay.startAnimation(ani);
            rockPaper.computerDisplay.setVisibility(View.VISIBLE);
            // Millis and interval are both 3000, so this timer only serves as a 3-second pause
            // before the board is reset.
            new CountDownTimer(3000, 3000) {
                public void onFinish() {
                    // Show the choice buttons again for the next round
                    rockPaper.rockButton.setVisibility(View.VISIBLE);
                    rockPaper.paperButton.setVisibility(View.VISIBLE);
                    rockPaper.scissorsButton.setVisibility(View.VISIBLE);
                    rockPaper.playerDisplay.setVisibility(View.INVISIBLE);
                    rockPaper.computerDisplay.setVisibility(View.INVISIBLE);
                    rockPaper.rockButton.setEnabled(true);
                    rockPaper.paperButton.setEnabled(true);
                    rockPaper.scissorsButton.setEnabled(true);
                }

                public void onTick(long millisUntilFinished) {
                }
            }.start();
        } else if (computerChoice == 1) {
            // Paper beats the player's rock, so the computer gains a point.
            rockPaper.playerDisplay.setImageResource(R.drawable.rock);
            Animation anim = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.right_side);
            rockPaper.playerDisplay.startAnimation(anim);
            rockPaper.playerDisplay.setVisibility(View.VISIBLE);
            rockPaper.computerDisplay.setImageResource(R.drawable.paper);
            Animation ani = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.side_left);
            rockPaper.computerDisplay.startAnimation(ani);
            rockPaper.computerDisplay.setVisibility(View.VISIBLE);
            // The static counter is incremented first and then copied into the view model and the
            // text view, so all three show the same value, for example 2 becomes 3 in each.
            ++RockPaper.computerScore;
            rockPaper.gameViewModel.computerScore =RockPaper.computerScore;
            rockPaper.computerScoreView.setText(String.valueOf(RockPaper.computerScore));
            new CountDownTimer(3000, 3000) {
                public void onFinish() {
                    // Show the choice buttons again for the next round
                    rockPaper.rockButton.setVisibility(View.VISIBLE);
                    rockPaper.paperButton.setVisibility(View.VISIBLE);
                    rockPaper.scissorsButton.setVisibility(View.VISIBLE);
                    rockPaper.playerDisplay.setVisibility(View.INVISIBLE);
                    rockPaper.computerDisplay.setVisibility(View.INVISIBLE);
                    rockPaper.rockButton.setEnabled(true);
                    rockPaper.paperButton.setEnabled(true);
                    rockPaper.scissorsButton.setEnabled(true);

                }

                public void onTick(long millisUntilFinished) {
                }
            }.start();
        } else {
            // Rock beats scissors, so the player gains a point.
            rockPaper.playerDisplay.setImageResource(R.drawable.rock);
            Animation anim = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.right_side);
            rockPaper.playerDisplay.startAnimation(anim);
            rockPaper.playerDisplay.setVisibility(View.VISIBLE);
            rockPaper.computerDisplay.setImageResource(R.drawable.scsissor);
            Animation ani = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.side_left);
            rockPaper.computerDisplay.startAnimation(ani);
            rockPaper.computerDisplay.setVisibility(View.VISIBLE);
            // Same order as the computer branch: the static counter first, then the view model and
            // the label copy it.
            ++RockPaper.playerScore;
            rockPaper.gameViewModel.playerScore =RockPaper.playerScore;
            rockPaper.playerScoreView.setText(String.valueOf(RockPaper.playerScore));
            // Same 3-second reset as the other branches, so every outcome waits equally long
            // before the next round can start.
            new CountDownTimer(3000, 3000) {
                public void onFinish() {
                    // Show the choice buttons again for the next round
                    rockPaper.rockButton.setVisibility(View.VISIBLE);
                    rockPaper.paperButton.setVisibility(View.VISIBLE);
                    rockPaper.scissorsButton.setVisibility(View.VISIBLE);
                    rockPaper.playerDisplay.setVisibility(View.INVISIBLE);
                    rockPaper.computerDisplay.setVisibility(View.INVISIBLE);
                    rockPaper.rockButton.setEnabled(true);
                    rockPaper.paperButton.setEnabled(true);
                    rockPaper.scissorsButton.setEnabled(true);
                }

                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }
    }
}
