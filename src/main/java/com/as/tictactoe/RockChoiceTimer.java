/*
 * Plays one round in which the player has chosen rock. It waits 3 seconds, picks a random computer
 * move, animates both moves into view and adds a point to the winner, if there is one. It then
 * waits another 3 seconds before showing and enabling the choice buttons again. Scores are kept in
 * RockPaper's static fields, copied into its viewModel and then written to the score views.
 * Writing the score views last matters because RockPaper's text watchers end the match when either
 * text becomes "3".
 */
package com.as.tictactoe;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Random;

public final class RockChoiceTimer extends CountDownTimer{
    /**
     * Source of the views, score fields and application context used on every round.
     */
    public final RockPaper paper;

    public RockChoiceTimer(RockPaper paper) {
        // With the interval equal to the total time, the countdown reduces to one 3-second pause.
        super(3000, 3000);
        this.paper = paper;

    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The three outcomes below differ only in the computer's image and in which score, if any,
        // is raised.
        Random rand = new Random();
        // Computer's move: 0 rock, 1 paper, otherwise scissor
        int computerChoice = rand.nextInt(3);
        CountDownTimer newTimer;
        // Both sides show rock: a tie, so the scores stay as they are.
        if (computerChoice == 0) {
            paper.playerChoiceImage.setImageResource(R.drawable.rock);
            Animation animation2 = AnimationUtils.loadAnimation(paper.getApplicationContext(),
                    R.anim.right_side);
            paper.playerChoiceImage.startAnimation(animation2);
            paper.playerChoiceImage.setVisibility(View.VISIBLE);
            paper.computerChoiceImage.setImageResource(R.drawable.rock);
            Animation animation3 = AnimationUtils.loadAnimation(paper.getApplicationContext(), R.anim.side_left);
            paper.computerChoiceImage.startAnimation(animation3);
            paper.computerChoiceImage.setVisibility(View.VISIBLE);
            // Holds the result on screen for 3 more seconds, then restores the buttons.
            newTimer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long timeLeft) {

                }

                @Override
                public void onFinish() {
                    // Restores the three buttons' visibility and enabled state and hides both move
                    // images for the next round.
                    paper.rockButton.setVisibility(View.VISIBLE);
                    paper.paperButton.setVisibility(View.VISIBLE);
                    paper.scissorButton.setVisibility(View.VISIBLE);
                    paper.playerChoiceImage.setVisibility(View.INVISIBLE);
                    paper.computerChoiceImage.setVisibility(View.INVISIBLE);
                    paper.rockButton.setEnabled(true);
                    paper.paperButton.setEnabled(true);
                    paper.scissorButton.setEnabled(true);
                }
            };
        } else if (computerChoice == 1) {
            paper.playerChoiceImage.setImageResource(R.drawable.rock);
            Animation animation2 = AnimationUtils.loadAnimation(paper.getApplicationContext(),
                    R.anim.right_side);
            paper.playerChoiceImage.startAnimation(animation2);
            paper.playerChoiceImage.setVisibility(View.VISIBLE);
            paper.computerChoiceImage.setImageResource(R.drawable.paper);
            Animation animation3 = AnimationUtils.loadAnimation(paper.getApplicationContext(), R.anim.side_left);
            paper.computerChoiceImage.startAnimation(animation3);
            paper.computerChoiceImage.setVisibility(View.VISIBLE);
            // Static score first, then the viewModel copy, then the text. For example, a computer
            // score of 2 becomes 3 and the "3" text triggers the "You Lose" dialog.
            RockPaper.computerScore = RockPaper.computerScore + 1;
            paper.viewModel.computerScore = RockPaper.computerScore;
            paper.computerScoreView.setText(String.valueOf(RockPaper.computerScore));
            newTimer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long timeLeft) {

                }

                @Override
                public void onFinish() {
                    paper.rockButton.setVisibility(View.VISIBLE);
                    paper.paperButton.setVisibility(View.VISIBLE);
                    paper.scissorButton.setVisibility(View.VISIBLE);
                    paper.playerChoiceImage.setVisibility(View.INVISIBLE);
                    paper.computerChoiceImage.setVisibility(View.INVISIBLE);
                    paper.rockButton.setEnabled(true);
                    paper.paperButton.setEnabled(true);
                    paper.scissorButton.setEnabled(true);
                }
            };
        } else {
            paper.playerChoiceImage.setImageResource(R.drawable.rock);
            Animation animation2 = AnimationUtils.loadAnimation(paper.getApplicationContext(),
                    R.anim.right_side);
            paper.playerChoiceImage.startAnimation(animation2);
            paper.playerChoiceImage.setVisibility(View.VISIBLE);
            paper.computerChoiceImage.setImageResource(R.drawable.scsissor);
            Animation animation3 = AnimationUtils.loadAnimation(paper.getApplicationContext(), R.anim.side_left);
            paper.computerChoiceImage.startAnimation(animation3);
            paper.computerChoiceImage.setVisibility(View.VISIBLE);
            // The player score goes up by one; the new text is what the player's watcher checks
            // for "3".
            RockPaper.playerScore = RockPaper.playerScore + 1;
            paper.viewModel.playerScore = RockPaper.playerScore;
            paper.playerScoreView.setText(String.valueOf(RockPaper.playerScore));
            newTimer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long timeLeft) {

                }

                @Override
                public void onFinish() {
                    paper.rockButton.setVisibility(View.VISIBLE);
                    paper.paperButton.setVisibility(View.VISIBLE);
                    paper.scissorButton.setVisibility(View.VISIBLE);
                    paper.playerChoiceImage.setVisibility(View.INVISIBLE);
                    paper.computerChoiceImage.setVisibility(View.INVISIBLE);
                    paper.rockButton.setEnabled(true);
                    paper.paperButton.setEnabled(true);
                    paper.scissorButton.setEnabled(true);
                }
            };
        }
        // Starts the reset delay that whichever branch built; newTimer is assigned on all three
        // paths.
        newTimer.start();
    }
}
