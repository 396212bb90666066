/*
 * Runs a single-player tic-tac-toe screen. Each tap on an empty cell places the player's X and, in
 * the same call, a computer O chosen by fixed rules: a random free cell after the first X, then
 * blocking or completing lines in a fixed line order, else the lowest free cell. The board is kept
 * in three places that move together: the button text, the cellStates codes and the marks in the
 * GameState view model. onCreate rebuilds the first two from the third, so a recreated screen
 * keeps the round, scores, turn and move count. A win or a draw starts a one-second CountDownTimer
 * that disables the cells. When it ends, it scores, vibrates, shows the interstitial if one is
 * held and calls resetBoard, which pays ten stored coins and may show the rating dialog.
 */
package com.as.tictactoe;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.AdsInitListener;
import app.listeners.GameState;
import app.listeners.InterstitialLoadCallback;
import app.listeners.ReviewPromptListener;
import app.listeners.TicTaToeSExitListener;
import app.listeners.TicTaToeSRateListener;

import app.util.StringUtils;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdRequest;

import java.util.Random;

/**
 * Acts as the click listener for all nine board buttons, so every tap on a cell enters onClick.
 * The public fields carry the whole round state from one tap to the next. Cell i means the same
 * position in cellStates, boardButtons, the cellN fields and waysToWin, which treats {0,1,2},
 * {3,4,5} and {6,7,8} as the rows.
 */
public class TicTaToeS extends AppCompatActivity implements View.OnClickListener {
    /**
     * Editor over the "Game" preferences, created in onCreate. resetBoard writes the coin total
     * through it, so resetBoard must not run before onCreate has set it.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Static, so one value is shared by every instance of this activity in the process. onCreate
     * replaces it with the stored total, and resetBoard adds to it and stores it again.
     */
    public static int coins;
    /**
     * Shown at the end of a round only when non-null. A null value just skips the ad, and the
     * round still resets.
     */
    public interstitial.InterstitialAd interstitialAd;
    /**
     * Filled by the last loop in onCreate, one button per cell index, and each is wired to
     * onClick. resetBoard clears their text, which is what onClick tests to decide whether a cell
     * is free.
     */
    public final Button[] boardButtons = new Button[9];
    // 0 = X (player), 1 = O (computer), 2 = empty
    public final int[] cellStates = {2, 2, 2, 2, 2, 2, 2, 2, 2};
    /**
     * The eight lines of three cells that win: three rows, three columns and the two diagonals.
     * checkWinner scans them in this order. For example, {2, 4, 6} matches when cells 2, 4 and 6
     * all hold the same code other than 2.
     */
    public final int[][] waysToWin = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
    /**
     * Counts handled taps in the current round, not single marks. One tap normally places an X and
     * an O, so the fifth tap places the fifth X in the last free cell, and moveCount == 5 then
     * means a full board. It is copied into gameState after each tap and zeroed by resetBoard.
     */
    public int moveCount;

    /**
     * Display the two scores. updateScoreViews refreshes both from the int score fields.
     */
    public TextView playerScoreView;
    public TextView computerScoreView;
    /**
     * Shows the coin total. It is set in onCreate and again each time resetBoard adds coins.
     */
    public TextView coinsView;
    /**
     * Round wins for each side. They are loaded from gameState in onCreate and written back by
     * updateScoreViews, so they survive a recreated screen, but nothing here stores them in
     * preferences.
     */
    public int playerScore;
    public int computerScore;
    /**
     * The nine cell buttons found by fixed id, used wherever a branch names a cell directly. When
     * the id names resolve as onCreate expects, cellN and boardButtons[N] are the same view, so
     * text set through either appears on that one button.
     */
    public Button cell0;
    public Button cell1;
    public Button cell2;
    public Button cell3;
    public Button cell4;
    public Button cell5;
    public Button cell6;
    public Button cell7;
    public Button cell8;
    /**
     * View model holding each cell's mark as "X", "O" or another string, plus scores, turn and
     * move count. Every mark placed in onClick is also written here, so onCreate can rebuild the
     * board after recreation.
     */
    public GameState gameState;
    /**
     * Set only when the player's X completes a line. It stops the computer from replying in that
     * tap and is cleared by resetBoard; computer wins and draws do not set it.
     */
    public boolean gameOver;
    /**
     * True while taps place X. onClick sets it false before placing an O and flips it back at the
     * end of the tap, so between taps it is normally true. After a computer win it stays false
     * until resetBoard runs.
     */
    public boolean playerTurn;
    /**
     * Read once in onCreate from the "Rate" preferences. While it is true, each resetBoard call
     * builds and shows the rating dialog.
     */
    public boolean showReviewPrompt;
    /** The pause that ends a round; null once resetBoard has run. */
    public CountDownTimer roundTimer;

    /**
     * Starts the next round. It pays ten coins and stores them, drops the timer and move count,
     * gives the turn to the player, may ask for a rating, and empties the board in cellStates, the
     * buttons and gameState. It is called from each round timer's onFinish, and through that also
     * from onDestroy.
     */
    public final void resetBoard() {
        // Every finished round pays, whether won, lost or drawn. A total of 30 becomes 40 and is
        // shown and stored straight away.
        coins = coins+10;
        coinsView.setText(String.valueOf(coins));
        // apply writes the preferences asynchronously, so this returns without waiting for
        // storage. onCreate reads the value back under the same "coins" key.
        prefsEditor.putInt("coins", coins);
        prefsEditor.apply();
        // Nulling the timer matters for onDestroy, which runs onFinish by hand only when
        // roundTimer is non-null. Without this, a timer that has already finished would be
        // finished a second time and would score its round twice.
        roundTimer = null;
        moveCount = 0;
        // The view model's copy is zeroed too, since onCreate reads moveCount back from gameState.
        gameState.moveCount = 0;
        // Each round starts with the player, whoever won the last one. gameOver is cleared so that
        // the computer replies again.
        playerTurn = true;
        gameOver = false;
        // Any exception while building or showing the dialog is printed and swallowed. The board
        // below is therefore still cleared, and the next round can start.
        try {
            if (showReviewPrompt) {
                // Offers three choices, each handled by a listener that receives this activity:
                // Rate Now, No Thanks and Remind Me Later. No Thanks uses the app.ui
                // ReviewPromptListener built with 1, which is a different class from the imported
                // ReviewPromptListener used for Remind Me Later.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.mipmap.tictac_foreground);
                builder.setTitle("Rate App");
                builder.setMessage("Hi, if you enjoy using game ,would you mind taking a moment to rate it? Thanks for your support!");
                TicTaToeSRateListener rateListener = new TicTaToeSRateListener(this);
                builder.setPositiveButton("Rate Now", rateListener);
                app.ui.ReviewPromptListener dismissListener = new app.ui.ReviewPromptListener(this, 1);
                builder.setNegativeButton("No Thanks", dismissListener);
                ReviewPromptListener reviewListener = new ReviewPromptListener(this);
                builder.setNeutralButton("Remind Me Later", reviewListener);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empties all nine cells: code 2 in cellStates and empty text on the button, which is what
        // onClick checks before placing a mark. Text colour is left as it was, because the next
        // mark sets its own colour.
        for (int i = 0; i < this.boardButtons.length; i++) {
            this.cellStates[i] = 2;
            this.boardButtons[i].setText("");
            // All nine gameState marks are set to empty on every pass. After the loop each one is
            // the empty string, so a later onCreate restores an empty board.
            this.gameState.cell0Mark = "";
            this.gameState.cell1Mark = "";
            this.gameState.cell2Mark = "";
            this.gameState.cell3Mark = "";
            this.gameState.cell4Mark = "";
            this.gameState.cell5Mark = "";
            this.gameState.cell6Mark = "";
            this.gameState.cell7Mark = "";
            this.gameState.cell8Mark = "";
        }
    }

    /**
     * Builds the screen. It starts ad loading, reads the rating flag and coin total, finds the
     * nine cells, and rebuilds board, scores, turn and move count from the GameState view model.
     * The board buttons get their click listener last, after the state they act on has been
     * restored.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tic_ta_toe_s);
        MobileAds.a(this, new AdsInitListener());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Starts loading an interstitial with an AdRequest from a default builder. The outcome is
        // delivered to InterstitialLoadCallback, which is given this activity.
        interstitial.InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(adRequestBuilder), new InterstitialLoadCallback(this));
        // "Review" defaults to true, so the prompt stays on until false is
        // stored.
        SharedPreferences sharedPreferences = getSharedPreferences("Rate", MODE_PRIVATE);
        showReviewPrompt = sharedPreferences.getBoolean("Review", true);
        // The "Game" file keeps the coin total, and its editor is kept in prefsEditor for
        // resetBoard. A first launch with nothing stored reads 0 coins.
        SharedPreferences gamePreferences = getSharedPreferences("Game", MODE_PRIVATE);
        prefsEditor = gamePreferences.edit();
        coins = gamePreferences.getInt("coins", 0);
        coinsView = findViewById(R.id.textView5);
        coinsView.setText(String.valueOf(coins));
        // Each cellN field is looked up by its fixed id, button_0 to button_8, matching the digit
        // in its name.
        this.cell0 = findViewById(R.id.button_0);
        this.cell1 = findViewById(R.id.button_1);
        this.cell2 = findViewById(R.id.button_2);
        this.cell3 = findViewById(R.id.button_3);
        this.cell4 = findViewById(R.id.button_4);
        this.cell5 = findViewById(R.id.button_5);
        this.cell6 = findViewById(R.id.button_6);
        this.cell7 = findViewById(R.id.button_7);
        this.cell8 = findViewById(R.id.button_8);
        // These defaults are replaced a few lines below by the values read from gameState.
        moveCount = 0;
        playerScore = 0;
        computerScore = 0;
        playerTurn = true;
        // ViewModelProvider returns the same GameState to this activity across a configuration
        // change such as rotation, so the marks and counters read below survive it. Each mark
        // field must be non-null, since equals is called on it.
        gameState = new ViewModelProvider(this).get(GameState.class);
        // Rebuilds cell 0 from its stored mark. "X" gives code 0 and the X colour, "O" gives code
        // 1 and the O colour, and any other string leaves code 2 and the button text from the
        // layout. The eight blocks that follow do the same for cells 1 to 8; for example, a stored
        // "O" in cell4Mark puts O on cell4 and 1 in cellStates[4].
        if (gameState.cell0Mark.equals("X")) {
            cell0.setText("X");
            cell0.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[0] = 0;
        } else if (gameState.cell0Mark.equals("O")) {
            cell0.setText("O");
            cell0.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[0] = 1;
        }
        if (gameState.cell1Mark.equals("X")) {
            cell1.setText("X");
            cell1.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[1] = 0;
        } else if (gameState.cell1Mark.equals("O")) {
            cell1.setText("O");
            cell1.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[1] = 1;
        }
        if (gameState.cell2Mark.equals("X")) {
            cell2.setText("X");
            cell2.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[2] = 0;
        } else if (gameState.cell2Mark.equals("O")) {
            cell2.setText("O");
            cell2.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[2] = 1;
        }
        if (gameState.cell3Mark.equals("X")) {
            cell3.setText("X");
            cell3.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[3] = 0;
        } else if (gameState.cell3Mark.equals("O")) {
            cell3.setText("O");
            cell3.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[3] = 1;
        }
        if (gameState.cell4Mark.equals("X")) {
            cell4.setText("X");
            cell4.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[4] = 0;
        } else if (gameState.cell4Mark.equals("O")) {
            cell4.setText("O");
            cell4.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[4] = 1;
        }
        if (gameState.cell5Mark.equals("X")) {
            cell5.setText("X");
            cell5.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[5] = 0;
        } else if (gameState.cell5Mark.equals("O")) {
            cell5.setText("O");
            cell5.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[5] = 1;
        }
        if (gameState.cell6Mark.equals("X")) {
            cell6.setText("X");
            cell6.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[6] = 0;
        } else if (gameState.cell6Mark.equals("O")) {
            cell6.setText("O");
            cell6.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[6] = 1;
        }
        if (gameState.cell7Mark.equals("X")) {
            cell7.setText("X");
            cell7.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[7] = 0;
        } else if (gameState.cell7Mark.equals("O")) {
            cell7.setText("O");
            cell7.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[7] = 1;
        }
        if (gameState.cell8Mark.equals("X")) {
            cell8.setText("X");
            cell8.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[8] = 0;
        } else if (gameState.cell8Mark.equals("O")) {
            cell8.setText("O");
            cell8.setTextColor(Color.parseColor("#FF6E6E"));
            cellStates[8] = 1;
        }
        // Scores, turn and move count come from gameState as well, so a recreated screen continues
        // the round with the same counters it had before.
        playerScore = gameState.playerScore;
        computerScore = gameState.computerScore;
        playerTurn = gameState.playerTurn;
        moveCount = gameState.moveCount;
        playerScoreView = findViewById(R.id.youM);
        computerScoreView = findViewById(R.id.ComputerM);
        // The score views are filled from gameState, which holds the same values just copied into
        // the int fields.
        playerScoreView.setText(String.valueOf(gameState.playerScore));
        computerScoreView.setText(String.valueOf(gameState.computerScore));
        // Taps on the image view go to TicTaToeSExitListener, which receives this activity.
        findViewById(R.id.imageView).setOnClickListener(new TicTaToeSExitListener(this));
        // Looks up each cell's id by resource name at run time and routes its clicks to onClick.
        // The name is built from "button_" and the index through StringUtils.concat, then resolved
        // with getIdentifier. Index i here must land on the same cell as cellStates[i], because
        // onClick reads the index back from that resource name.
        for (int i = 0; i < boardButtons.length; i++) {
            String buttonID = StringUtils.concat("button_", i);
            int resID = getResources().getIdentifier(buttonID, "id", getPackageName());
            boardButtons[i] = findViewById(resID);
            boardButtons[i].setOnClickListener(this);
        }
    }

    /**
     * Reports whether any of the eight lines holds three equal non-empty codes. It does not say
     * whose line it is, so callers decide the winner from playerTurn. For example, codes 1, 1, 1
     * in cells 0, 4 and 8 give true. Three 2s in a line do not count, because the first cell must
     * not be 2.
     */
    public final boolean checkWinner() {
        boolean hasWinner = false;
        // The scan stops at the first complete line, so a board with two finished lines gives the
        // same true result.
        for (int[] combination : waysToWin) {
            if (cellStates[combination[0]] == cellStates[combination[1]]
                    && cellStates[combination[1]] == cellStates[combination[2]]
                    && cellStates[combination[0]] != 2) {
                hasWinner = true;
                break;
            }
        }
        return hasWinner;
    }

    /**
     * Copies both score ints to their views and into gameState, so onCreate can restore them after
     * recreation. Call it after changing either score.
     */
    public final void updateScoreViews() {
        playerScoreView.setText(String.valueOf(playerScore));
        computerScoreView.setText(String.valueOf(computerScore));
        gameState.playerScore = playerScore;
        gameState.computerScore = computerScore;
    }

    /**
     * A round still in its pause is scored and reset at once, so a recreated screen reads the new
     * round from gameState instead of the finished board.
     */
    @Override
    protected void onDestroy() {
        // cancel stops the timer's pending callbacks, so it cannot fire later on a destroyed
        // screen. onFinish is then called directly, so its score change, vibration, ad and reset
        // happen now. resetBoard clears roundTimer, so this runs at most once for a round.
        if (roundTimer != null) {
            roundTimer.cancel();
            roundTimer.onFinish();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the nine board buttons are given this listener, so the cast holds for every view
        // that reaches here.
        Button clickedButton = (Button) view;

        // The button text, not cellStates, decides whether a cell is free. resetBoard clears the
        // text when a round ends.
        String cellText = clickedButton.getText().toString();

        // If the cell is already marked, don't do anything
        if (!cellText.equals("")) {
            return;
        }

        // The cell index is the last character of the view's resource name, so "button_7" gives 7.
        // This works only for one-digit names, which button_0 to button_8 are. A name ending in a
        // non-digit would make parseInt throw NumberFormatException.
        String cellId = view.getResources().getResourceEntryName(view.getId());
        int cellIndex = Integer.parseInt(cellId.substring(cellId.length() - 1));

        // When playerTurn is false on entry, nothing is placed in this tap. Only the counting, the
        // win and draw checks and the turn flip after this block run.
        if (playerTurn) {
            // Records the X in all three places: button text and colour, code 0 in cellStates, and
            // the matching gameState mark through the switch, which a recreated screen reads back.
            // An unknown cell id stores no mark.
            clickedButton.setText("X");
            clickedButton.setTextColor(Color.parseColor("#5AFF61"));
            cellStates[cellIndex] = 0;
            switch (cellId) {
                case "button_0":
                    gameState.cell0Mark = "X";
                    break;
                case "button_1":
                    gameState.cell1Mark = "X";
                    break;
                case "button_2":
                    gameState.cell2Mark = "X";
                    break;
                case "button_3":
                    gameState.cell3Mark = "X";
                    break;
                case "button_4":
                    gameState.cell4Mark = "X";
                    break;
                case "button_5":
                    gameState.cell5Mark = "X";
                    break;
                case "button_6":
                    gameState.cell6Mark = "X";
                    break;
                case "button_7":
                    gameState.cell7Mark = "X";
                    break;
                case "button_8":
                    gameState.cell8Mark = "X";
                    break;
            }

            // playerTurn is still true here, so the test reduces to checkWinner(). The method
            // carries on after starting the timer: gameOver skips the computer reply, and the
            // second check further down returns before the turn flip.
            if (checkWinner() && playerTurn) {
                gameOver = true;
                // A one-second pause with a one-second interval. The timer is kept in roundTimer,
                // so onDestroy can finish it early if the screen goes away during the pause.
                roundTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onFinish() {
                        // The player's score rises before updateScoreViews shows it and copies it
                        // to gameState; a score of 2 becomes 3.
                        playerScore++;
                        updateScoreViews();
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1200);

                        // The ad is shown only if one is held; the reset below runs either way.
                        if (interstitialAd != null) {
                            interstitialAd.show(TicTaToeS.this);
                        }

                        // resetBoard runs before the cells are enabled, so they come back empty
                        // and ready for the next round.
                        resetBoard();
                        cell0.setEnabled(true);
                        cell1.setEnabled(true);
                        cell2.setEnabled(true);
                        cell3.setEnabled(true);
                        cell4.setEnabled(true);
                        cell5.setEnabled(true);
                        cell6.setEnabled(true);
                        cell7.setEnabled(true);
                        cell8.setEnabled(true);
                    }

                    @Override
                    public void onTick(long milliSecondsUntilDone) {
                        // Disabling every cell during the pause blocks taps on the finished board
                        // until onFinish enables the cells again.
                        cell0.setEnabled(false);
                        cell1.setEnabled(false);
                        cell2.setEnabled(false);
                        cell3.setEnabled(false);
                        cell4.setEnabled(false);
                        cell5.setEnabled(false);
                        cell6.setEnabled(false);
                        cell7.setEnabled(false);
                        cell8.setEnabled(false);
                    }
                }.start();
                // The toast appears at once, while the timer is still counting.
                Toast.makeText(getApplicationContext(), "Player one Won!", Toast.LENGTH_SHORT).show();
            }

            // A value from 0 to 7, one for each of the eight cells left free after the first X. It
            // is drawn on every tap but read only in the opening branch below.
            int guess = new Random().nextInt(8);

            // The computer replies unless the player has just won
            if (!gameOver) {
                // Count the player's and the computer's marks
                int countX = 0;
                int countO = 0;
                // The counts come from cellStates, so they include marks restored by onCreate. At
                // most one of the four branches below matches a given pair of counts, and none
                // matches once there are five Xs, so the fifth tap gets no reply.
                for (int state : cellStates) {
                    if (state == 0) {
                        countX++;
                    } else if (state == 1) {
                        countO++;
                    }
                }
                // Opening reply, when the board holds only the player's first X: the computer
                // takes a random free cell. playerCell ends as the index of that X, because the
                // loop keeps the last index holding 0 and there is only one.
                if (countX == 1 && countO == 0) {
                    int playerCell = 0;
                    for (int i = 0; i < cellStates.length; i++) {
                        if (cellStates[i] == 0) {
                            playerCell = i;
                        }
                    }
                    // Each block maps guess g to cell g when g is below playerCell, and to cell g
                    // + 1 otherwise. The eight values therefore cover the eight free cells, and
                    // exactly one O is placed. With the X on 0, guess 0 gives cell 1 and guess 7
                    // gives cell 8.
                    if (playerCell == 0) {
                        // playerTurn goes false before the O is placed, so the checks after the
                        // branch treat this tap as ending on the computer's move. The flip at the
                        // end makes it true again.
                        playerTurn = false;
                        if (guess == 0) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        }
                        if (guess == 1) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        }
                        if (guess == 2) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        }
                        if (guess == 3) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        }
                        if (guess == 4) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        }
                        if (guess == 5) {
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        }
                        if (guess == 6) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        }
                        if (guess == 7) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    } else if (playerCell == 1) {
                        playerTurn = false;
                        if (guess == 0) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        }
                        if (guess == 1) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        }
                        if (guess == 2) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        }
                        if (guess == 3) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        }
                        if (guess == 4) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        }
                        if (guess == 5) {
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        }
                        if (guess == 6) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        }
                        if (guess == 7) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    } else if (playerCell == 2) {
                        playerTurn = false;
                        if (guess == 0) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        }
                        if (guess == 1) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        }
                        if (guess == 2) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        }
                        if (guess == 3) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        }
                        if (guess == 4) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        }
                        if (guess == 5) {
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        }
                        if (guess == 6) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        }
                        if (guess == 7) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    } else if (playerCell == 3) {
                        playerTurn = false;
                        if (guess == 0) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        }
                        if (guess == 1) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        }
                        if (guess == 2) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        }
                        if (guess == 3) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        }
                        if (guess == 4) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        }
                        if (guess == 5) {
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        }
                        if (guess == 6) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        }
                        if (guess == 7) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    } else if (playerCell == 4) {
                        playerTurn = false;
                        if (guess == 0) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        }
                        if (guess == 1) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        }
                        if (guess == 2) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        }
                        if (guess == 3) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        }
                        if (guess == 4) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        }
                        if (guess == 5) {
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        }
                        if (guess == 6) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        }
                        if (guess == 7) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    } else if (playerCell == 5) {
                        playerTurn = false;
                        if (guess == 0) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        }
                        if (guess == 1) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        }
                        if (guess == 2) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        }
                        if (guess == 3) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        }
                        if (guess == 4) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        }
                        if (guess == 5) {
                            playerTurn = false;
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        }
                        if (guess == 6) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        }
                        if (guess == 7) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    } else if (playerCell == 6) {
                        playerTurn = false;
                        if (guess == 0) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        }
                        if (guess == 1) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        }
                        if (guess == 2) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        }
                        if (guess == 3) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        }
                        if (guess == 4) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        }
                        if (guess == 5) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        }
                        if (guess == 6) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        }
                        if (guess == 7) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    } else if (playerCell == 7) {
                        playerTurn = false;
                        if (guess == 0) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        }
                        if (guess == 1) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        }
                        if (guess == 2) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        }
                        if (guess == 3) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        }
                        if (guess == 4) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        }
                        if (guess == 5) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        }
                        if (guess == 6) {
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        }
                        if (guess == 7) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    } else if (playerCell == 8) {
                        playerTurn = false;
                        if (guess == 0) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        }
                        if (guess == 1) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        }
                        if (guess == 2) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        }
                        if (guess == 3) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        }
                        if (guess == 4) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        }
                        if (guess == 5) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        }
                        if (guess == 6) {
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        }
                        if (guess == 7) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        }
                    }
                }
                // Second reply, with two Xs and one O: the computer blocks a line where the Xs
                // hold two cells and the third is empty. Its own line cannot be finished yet, with
                // only one O on the board. Two cells share at most one line, so at most one of the
                // twenty-four pair checks below can match, and they place at most one O.
                if (countX == 2 && countO == 1) {
                    playerTurn = false;
                    // Records whether a block was placed. When none was, the fallback at the end
                    // takes a cell instead, so exactly one O is added either way.
                    boolean aiTurn = false;
                    // Row 0: Xs on any two of cells 0, 1 and 2 with the third empty put the O in
                    // the third. Xs on 0 and 1 with cell 2 empty put the O on 2.
                    if ((cellStates[0] == 0) && (cellStates[1] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[1] == 0) && (cellStates[2] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[0] == 0) && (cellStates[2] == 0) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                        aiTurn = true;
                    }
                    // Row 1, cells 3, 4 and 5, checked the same way. Xs on 3 and 5 with 4 empty
                    // put the O on 4.
                    if ((cellStates[3] == 0) && (cellStates[4] == 0) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[4] == 0) && (cellStates[5] == 0) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[3] == 0) && (cellStates[5] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                        aiTurn = true;
                    }
                    // Row 2, cells 6, 7 and 8. Xs on 7 and 8 with 6 empty put the O on 6.
                    if ((cellStates[6] == 0) && (cellStates[7] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[7] == 0) && (cellStates[8] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[6] == 0) && (cellStates[8] == 0) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                        aiTurn = true;
                    }
                    // Column 0, cells 0, 3 and 6. Xs on 0 and 6 with 3 empty put the O on 3.
                    if ((cellStates[0] == 0) && (cellStates[3] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[3] == 0) && (cellStates[6] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[0] == 0) && (cellStates[6] == 0) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                        aiTurn = true;
                    }
                    // Column 1, cells 1, 4 and 7. Xs on 4 and 7 with 1 empty put the O on 1.
                    if ((cellStates[1] == 0) && (cellStates[4] == 0) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[4] == 0) && (cellStates[7] == 0) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[1] == 0) && (cellStates[7] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                        aiTurn = true;
                    }
                    // Column 2, cells 2, 5 and 8. Xs on 2 and 5 with 8 empty put the O on 8.
                    if ((cellStates[2] == 0) && (cellStates[5] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[5] == 0) && (cellStates[8] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[2] == 0) && (cellStates[8] == 0) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                        aiTurn = true;
                    }
                    // Diagonal 0, 4, 8. Xs on 0 and 4 with 8 empty put the O on 8. If the earlier
                    // O already sits on 8, no check matches and the fallback runs.
                    if ((cellStates[0] == 0) && (cellStates[4] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[4] == 0) && (cellStates[8] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[0] == 0) && (cellStates[8] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                        aiTurn = true;
                    }
                    // Diagonal 2, 4, 6. Xs on 4 and 6 with 2 empty put the O on 2.
                    if ((cellStates[2] == 0) && (cellStates[4] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[4] == 0) && (cellStates[6] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                        aiTurn = true;
                    }
                    if ((cellStates[2] == 0) && (cellStates[6] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                        aiTurn = true;
                    }
                    // With no block needed, the O goes on the lowest-numbered empty cell. With Xs
                    // on 0 and 5 and the O on 4, no line holds both Xs, so the O goes on 1. Six
                    // cells are free at this stage, so a cell is always found.
                    if (!aiTurn) {
                        if (cellStates[0] == 2) {
                            cell0.setText("O");
                            cell0.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[0] = 1;
                            gameState.cell0Mark = "O";
                        } else if (cellStates[1] == 2) {
                            cell1.setText("O");
                            cell1.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[1] = 1;
                            gameState.cell1Mark = "O";
                        } else if (cellStates[2] == 2) {
                            cell2.setText("O");
                            cell2.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[2] = 1;
                            gameState.cell2Mark = "O";
                        } else if (cellStates[3] == 2) {
                            cell3.setText("O");
                            cell3.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[3] = 1;
                            gameState.cell3Mark = "O";
                        } else if (cellStates[4] == 2) {
                            cell4.setText("O");
                            cell4.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[4] = 1;
                            gameState.cell4Mark = "O";
                        } else if (cellStates[5] == 2) {
                            cell5.setText("O");
                            cell5.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[5] = 1;
                            gameState.cell5Mark = "O";
                        } else if (cellStates[6] == 2) {
                            cell6.setText("O");
                            cell6.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[6] = 1;
                            gameState.cell6Mark = "O";
                        } else if (cellStates[7] == 2) {
                            cell7.setText("O");
                            cell7.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[7] = 1;
                            gameState.cell7Mark = "O";
                        } else if (cellStates[8] == 2) {
                            cell8.setText("O");
                            cell8.setTextColor(Color.parseColor("#FF6E6E"));
                            cellStates[8] = 1;
                            gameState.cell8Mark = "O";
                        }
                    }
                }
                // Third reply, with three Xs and two Os: one else-if chain places exactly one O.
                // Within a line, a block and a win cannot both match, since three cells cannot
                // hold two Xs and two Os, so only the line order matters. For example, with Xs on
                // 0, 1 and 6, Os on 3 and 4, and cells 2 and 5 empty, row 0 comes first and the O
                // goes on 2 rather than 5.
                if (countX == 3 && countO == 2) {
                    playerTurn = false;
                    // Block or complete the first matching line, otherwise take the first free cell
                    if ((cellStates[0] == 0) && (cellStates[1] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[1] == 0) && (cellStates[2] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[2] == 0) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[1] == 1) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[1] == 1) && (cellStates[2] == 1) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cellStates[0] = 1;
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[2] == 1) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cellStates[1] = 1;
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        gameState.cell1Mark = "O";
                    } else if ((cellStates[3] == 0) && (cellStates[4] == 0) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if ((cellStates[4] == 0) && (cellStates[5] == 0) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if ((cellStates[3] == 0) && (cellStates[5] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[3] == 1) && (cellStates[4] == 1) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if ((cellStates[4] == 1) && (cellStates[5] == 1) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if ((cellStates[3] == 1) && (cellStates[5] == 1) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[6] == 0) && (cellStates[7] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[7] == 0) && (cellStates[8] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[6] == 0) && (cellStates[8] == 0) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if ((cellStates[6] == 1) && (cellStates[7] == 1) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[7] == 1) && (cellStates[8] == 1) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[6] == 1) && (cellStates[8] == 1) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[3] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[3] == 0) && (cellStates[6] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[6] == 0) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[3] == 1) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[3] == 1) && (cellStates[6] == 1) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[6] == 1) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if ((cellStates[1] == 0) && (cellStates[4] == 0) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if ((cellStates[4] == 0) && (cellStates[7] == 0) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                    } else if ((cellStates[1] == 0) && (cellStates[7] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[1] == 1) && (cellStates[4] == 1) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if ((cellStates[4] == 1) && (cellStates[7] == 1) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                    } else if ((cellStates[1] == 1) && (cellStates[7] == 1) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[2] == 0) && (cellStates[5] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[5] == 0) && (cellStates[8] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[2] == 0) && (cellStates[8] == 0) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if ((cellStates[2] == 1) && (cellStates[5] == 1) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[5] == 1) && (cellStates[8] == 1) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[2] == 1) && (cellStates[8] == 1) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[4] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[4] == 0) && (cellStates[8] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[8] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[4] == 1) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[4] == 1) && (cellStates[8] == 1) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[8] == 1) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[2] == 0) && (cellStates[4] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[4] == 0) && (cellStates[6] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[2] == 0) && (cellStates[6] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[2] == 1) && (cellStates[4] == 1) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[4] == 1) && (cellStates[6] == 1) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[2] == 1) && (cellStates[6] == 1) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if (cellStates[0] == 2) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if (cellStates[1] == 2) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                    } else if (cellStates[2] == 2) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if (cellStates[3] == 2) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if (cellStates[4] == 2) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if (cellStates[5] == 2) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if (cellStates[6] == 2) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if (cellStates[7] == 2) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if (cellStates[8] == 2) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    }
                }
                // Fourth reply, with four Xs and three Os: the same chain as the third reply, now
                // with two free cells. Whichever cell the O takes, one is left for the player's
                // fifth X, which the next tap places with no reply.
                if (countX == 4 && countO == 3) {
                    playerTurn = false;
                    // Block or complete the first matching line, otherwise take the first free cell
                    if ((cellStates[0] == 0) && (cellStates[1] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[1] == 0) && (cellStates[2] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[2] == 0) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[1] == 1) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[1] == 1) && (cellStates[2] == 1) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cellStates[0] = 1;
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[2] == 1) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cellStates[1] = 1;
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        gameState.cell1Mark = "O";
                    } else if ((cellStates[3] == 0) && (cellStates[4] == 0) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if ((cellStates[4] == 0) && (cellStates[5] == 0) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if ((cellStates[3] == 0) && (cellStates[5] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[3] == 1) && (cellStates[4] == 1) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if ((cellStates[4] == 1) && (cellStates[5] == 1) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if ((cellStates[3] == 1) && (cellStates[5] == 1) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[6] == 0) && (cellStates[7] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[7] == 0) && (cellStates[8] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[6] == 0) && (cellStates[8] == 0) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if ((cellStates[6] == 1) && (cellStates[7] == 1) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[7] == 1) && (cellStates[8] == 1) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[6] == 1) && (cellStates[8] == 1) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[3] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[3] == 0) && (cellStates[6] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[6] == 0) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[3] == 1) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[3] == 1) && (cellStates[6] == 1) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[6] == 1) && (cellStates[3] == 2)) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if ((cellStates[1] == 0) && (cellStates[4] == 0) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if ((cellStates[4] == 0) && (cellStates[7] == 0) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                    } else if ((cellStates[1] == 0) && (cellStates[7] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[1] == 1) && (cellStates[4] == 1) && (cellStates[7] == 2)) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if ((cellStates[4] == 1) && (cellStates[7] == 1) && (cellStates[1] == 2)) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                    } else if ((cellStates[1] == 1) && (cellStates[7] == 1) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[2] == 0) && (cellStates[5] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[5] == 0) && (cellStates[8] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[2] == 0) && (cellStates[8] == 0) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if ((cellStates[2] == 1) && (cellStates[5] == 1) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[5] == 1) && (cellStates[8] == 1) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[2] == 1) && (cellStates[8] == 1) && (cellStates[5] == 2)) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[4] == 0) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[4] == 0) && (cellStates[8] == 0) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 0) && (cellStates[8] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[4] == 1) && (cellStates[8] == 2)) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    } else if ((cellStates[4] == 1) && (cellStates[8] == 1) && (cellStates[0] == 2)) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if ((cellStates[0] == 1) && (cellStates[8] == 1) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[2] == 0) && (cellStates[4] == 0) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[4] == 0) && (cellStates[6] == 0) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[2] == 0) && (cellStates[6] == 0) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if ((cellStates[2] == 1) && (cellStates[4] == 1) && (cellStates[6] == 2)) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if ((cellStates[4] == 1) && (cellStates[6] == 1) && (cellStates[2] == 2)) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if ((cellStates[2] == 1) && (cellStates[6] == 1) && (cellStates[4] == 2)) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if (cellStates[0] == 2) {
                        cell0.setText("O");
                        cell0.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[0] = 1;
                        gameState.cell0Mark = "O";
                    } else if (cellStates[1] == 2) {
                        cell1.setText("O");
                        cell1.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[1] = 1;
                        gameState.cell1Mark = "O";
                    } else if (cellStates[2] == 2) {
                        cell2.setText("O");
                        cell2.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[2] = 1;
                        gameState.cell2Mark = "O";
                    } else if (cellStates[3] == 2) {
                        cell3.setText("O");
                        cell3.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[3] = 1;
                        gameState.cell3Mark = "O";
                    } else if (cellStates[4] == 2) {
                        cell4.setText("O");
                        cell4.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[4] = 1;
                        gameState.cell4Mark = "O";
                    } else if (cellStates[5] == 2) {
                        cell5.setText("O");
                        cell5.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[5] = 1;
                        gameState.cell5Mark = "O";
                    } else if (cellStates[6] == 2) {
                        cell6.setText("O");
                        cell6.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[6] = 1;
                        gameState.cell6Mark = "O";
                    } else if (cellStates[7] == 2) {
                        cell7.setText("O");
                        cell7.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[7] = 1;
                        gameState.cell7Mark = "O";
                    } else if (cellStates[8] == 2) {
                        cell8.setText("O");
                        cell8.setTextColor(Color.parseColor("#FF6E6E"));
                        cellStates[8] = 1;
                        gameState.cell8Mark = "O";
                    }
                }
            }
        }
        // Counts this tap whether or not the computer moved. On the fifth tap, the fifth X fills
        // the ninth cell with no reply and moveCount reaches 5; if no line is complete, the draw
        // branch below runs.
        moveCount++;
        // Kept in gameState, so a recreated screen continues counting from here.
        gameState.moveCount = moveCount;

        // Check for win conditions again
        if (checkWinner()) {
            // Only a computer win is handled here. After a player win playerTurn is still true and
            // that timer is already running, so this check just leads to the return below.
            if (!playerTurn) {
                // The same pause as the player's timer, except that onFinish adds to
                // computerScore. The cells stay disabled for the second and are enabled again
                // after resetBoard.
                roundTimer = new CountDownTimer(1000, 1000) {
                    public void onFinish() {
                        // computerScore rises before updateScoreViews copies it to its view and to
                        // gameState; a score of 0 becomes 1.
                        computerScore++;
                        updateScoreViews();
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1200);
                        if (interstitialAd != null) {
                            // The ad is shown only when one is held, and the reset still follows.
                            interstitialAd.show(TicTaToeS.this);
                        }
                        resetBoard();
                        cell0.setEnabled(true);
                        cell1.setEnabled(true);
                        cell2.setEnabled(true);
                        cell3.setEnabled(true);
                        cell4.setEnabled(true);
                        cell5.setEnabled(true);
                        cell6.setEnabled(true);
                        cell7.setEnabled(true);
                        cell8.setEnabled(true);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Blocks taps while the computer's completed line stays on screen.
                        cell0.setEnabled(false);
                        cell1.setEnabled(false);
                        cell2.setEnabled(false);
                        cell3.setEnabled(false);
                        cell4.setEnabled(false);
                        cell5.setEnabled(false);
                        cell6.setEnabled(false);
                        cell7.setEnabled(false);
                        cell8.setEnabled(false);
                    }
                }.start();
                // The toast appears straight away, during the pause.
                Toast.makeText(getApplicationContext(), "Computer Won!", Toast.LENGTH_SHORT).show();
            }
            // Returning skips the turn flip. After a computer win playerTurn stays false until
            // resetBoard sets it true, and after a player win it stays true.
            return;
        } else if (moveCount == 5) {
            // Full board with no complete line, so the pause changes no score. This onFinish
            // resets the board and enables the cells before it vibrates and shows the
            // interstitial, the reverse of the order used by the win timers.
            roundTimer = new CountDownTimer(1000, 1000) {
                public void onFinish() {
                    resetBoard();
                    cell0.setEnabled(true);
                    cell1.setEnabled(true);
                    cell2.setEnabled(true);
                    cell3.setEnabled(true);
                    cell4.setEnabled(true);
                    cell5.setEnabled(true);
                    cell6.setEnabled(true);
                    cell7.setEnabled(true);
                    cell8.setEnabled(true);
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1200);
                    if (interstitialAd != null) {
                        interstitialAd.show(TicTaToeS.this);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Keeps the full board from taking taps until the reset.
                    cell0.setEnabled(false);
                    cell1.setEnabled(false);
                    cell2.setEnabled(false);
                    cell3.setEnabled(false);
                    cell4.setEnabled(false);
                    cell5.setEnabled(false);
                    cell6.setEnabled(false);
                    cell7.setEnabled(false);
                    cell8.setEnabled(false);
                }
            }.start();
            // The draw toast uses the activity as its context, where the win toasts use the
            // application context.
            Toast.makeText(this, "Game draw!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Ends a normal tap. The computer's reply left playerTurn false, so it becomes true for
        // the next tap. For example, with the X on 4, guess 0 puts the O on 0; there is no line
        // and moveCount is 1, so playerTurn returns to true.
        playerTurn = !playerTurn;
    }
}
