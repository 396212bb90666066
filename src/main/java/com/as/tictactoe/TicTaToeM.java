/*
 * Runs a two-player tic-tac-toe screen where taps place X and O in turn on nine buttons. The board
 * is kept twice: as numbers in board and as text marks in gameState. onClick places a mark, checks
 * the eight lines in winLines, and on a win or a full board starts a one-second roundTimer. When
 * that timer finishes it scores the round, may show the interstitial ad, and calls resetBoard,
 * which awards coins, may show the rate dialog and clears both copies of the board. onCreate
 * rebuilds the board, turn, move count and scores from gameState, so that state carries over when
 * the activity is recreated.
 */
package com.as.tictactoe;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.DeveloperLinkListener;
import app.listeners.DialogChoiceListener;
import app.listeners.GameViewModel;
import app.listeners.RateDialogConfirmListener;
import app.listeners.RateLaterListener;
import app.listeners.TicTaToeMAdLoader;
import app.listeners.TicTaToeMCallback;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

public class TicTaToeM extends AppCompatActivity implements View.OnClickListener {
    public TextView coinsView;
    /**
     * Static, so one count is shared by every instance of this activity; onCreate reloads it from
     * the "coins" preference and resetBoard adds 10 each time it runs.
     */
    public static int coins;
    /**
     * Editor on the "Game" preferences, opened in onCreate; resetBoard writes the coin count
     * through it.
     */
    public SharedPreferences.Editor prefsEditor;

    public Button cell0, cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8;

    /**
     * Starts null, and each end-of-round path checks for null before calling show, so rounds still
     * end normally without an ad.
     */
    public interstitial.InterstitialAd interstitialAd = null;
    /**
     * moveCount counts the marks placed in the current round, from 0 to 9; reaching 9 without a
     * win ends the round as a draw.
     */
    public int playerScore, computerScore, moveCount;
    public TextView playerScoreView, computerScoreView;
    /**
     * True when the next tap places X; it flips only after a move that neither wins nor fills the
     * board, and resetBoard sets it back to true.
     */
    public boolean xTurn;
    /**
     * Holds a copy of the marks, turn, move count and scores that onCreate reads back; every
     * change to those fields here is also written into gameState.
     */
    public GameViewModel gameState;
    /**
     * Read in onCreate from the "Review" key of the "Rate" preferences, defaulting to true; while
     * it stays true, resetBoard shows the rate dialog.
     */
    public boolean showRateDialog;
    /** The pause that ends a round; null once resetBoard has run. */
    public CountDownTimer roundTimer;

    /**
     * Filled at the end of onCreate by looking up button_0 to button_8 by name, so cells[i] is the
     * same view as the matching cell field.
     */
    public final Button[] cells = new Button[9];
    // 0 = X, 1 = O, 2 = empty
    public final int[] board = {2, 2, 2, 2, 2, 2, 2, 2, 2};

    /**
     * Index triples for the three rows, three columns and two diagonals of a board stored row by
     * row, where index = row * 3 + column.
     */
    public final int[][] winLines = {
            {0, 1, 2}, {3, 4, 5}, {6, 7, 8},
            {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}
    };

    /**
     * Must run only after onCreate has filled cells, coinsView, gameState and prefsEditor, since
     * it uses all of them.
     */
    public final void resetBoard() {
        // Runs for draws as well as wins, for example turning 30 coins into 40; apply saves the
        // new count without blocking this call.
        coins += 10;
        coinsView.setText(String.valueOf(coins));
        prefsEditor.putInt("coins", coins);
        prefsEditor.apply();
        // Clearing the timer here stops onDestroy from finishing a round that has already ended.
        roundTimer = null;
        moveCount = 0;
        gameState.moveCount = 0;
        // X always opens the next round, whoever won the last one.
        xTurn = true;
        gameState.xTurn = true;

        // Any exception while building or showing the dialog is printed and caught, so the board
        // below still gets cleared.
        try {
            // The dialog appears on every reset until showRateDialog turns false; each button
            // listener is given this activity.
            if (showRateDialog) {
                AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
                rateDialog.setIcon(R.mipmap.tictac_foreground)
                        .setTitle("Rate App")
                        .setMessage("Hi, if you enjoy using game ,would you mind taking a moment to rate it? Thanks for your support!")
                        .setPositiveButton("Rate Now", new RateDialogConfirmListener(this))
                        .setNegativeButton("No Thanks", new DialogChoiceListener(this, 1))
                        .setNeutralButton("Remind Me Later", new RateLaterListener(this)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the text is cleared, not the text colour; onClick sets the colour again with each
        // new mark.
        for (int i = 0; i < cells.length; i++) {
            board[i] = 2;
            cells[i].setText("");
            gameState.mark0 = "";
            gameState.mark1 = "";
            gameState.mark2 = "";
            gameState.mark3 = "";
            gameState.mark4 = "";
            gameState.mark5 = "";
            gameState.mark6 = "";
            gameState.mark7 = "";
            gameState.mark8 = "";
        }
    }

    @Override
    public void onClick(View v) {
        // The cast relies on onCreate registering this listener only on the nine cell buttons.
        Button b = (Button) v;
        // A cell with any text is already taken, so the tap is ignored and neither the turn nor
        // moveCount changes.
        if (!b.getText().toString().equals("")) return;

        // The cell index is the last digit of the button's resource name
        String tag = v.getResources().getResourceEntryName(v.getId());
        char lastChar = tag.charAt(tag.length() - 1);
        // For example, "button_7" ends in '7', giving cellIndex 7; this depends on each id name
        // ending in a single digit from 0 to 8.
        int cellIndex = Integer.parseInt(String.valueOf(lastChar));
        boolean win = false;
        if (xTurn) {
            Button bt = (Button) v;
            bt.setText("X");
            bt.setTextColor(Color.parseColor("#5AFF61"));
            board[cellIndex] = 0;
            // Mirrors the mark into the gameState field for this cell by matching the full
            // resource name; onCreate reads these fields back.
            switch (tag) {
                case "button_0":
                    gameState.mark0 = "X";
                    break;
                case "button_1":
                    gameState.mark1 = "X";
                    break;
                case "button_2":
                    gameState.mark2 = "X";
                    break;
                case "button_3":
                    gameState.mark3 = "X";
                    break;
                case "button_4":
                    gameState.mark4 = "X";
                    break;
                case "button_5":
                    gameState.mark5 = "X";
                    break;
                case "button_6":
                    gameState.mark6 = "X";
                    break;
                case "button_7":
                    gameState.mark7 = "X";
                    break;
                case "button_8":
                    gameState.mark8 = "X";
                    break;
            }
        } else {
            Button bt = (Button) v;
            bt.setText("O");
            bt.setTextColor(Color.parseColor("#FF6E6E"));
            board[cellIndex] = 1;
            switch (tag) {
                case "button_0":
                    gameState.mark0 = "O";
                    break;
                case "button_1":
                    gameState.mark1 = "O";
                    break;
                case "button_2":
                    gameState.mark2 = "O";
                    break;
                case "button_3":
                    gameState.mark3 = "O";
                    break;
                case "button_4":
                    gameState.mark4 = "O";
                    break;
                case "button_5":
                    gameState.mark5 = "O";
                    break;
                case "button_6":
                    gameState.mark6 = "O";
                    break;
                case "button_7":
                    gameState.mark7 = "O";
                    break;
                case "button_8":
                    gameState.mark8 = "O";
                    break;
            }
        }

        // The count rises before the checks below, so the ninth mark is what makes moveCount reach
        // 9.
        moveCount++;
        gameState.moveCount = moveCount;

        // A line wins when its three cells hold the same value and that value is not 2; without
        // the != 2 test, a line of three empty cells would count as a win. Example: board[0],
        // board[1] and board[2] all equal 0 gives an X win.
        for (int[] line : winLines) {
            if (board[line[0]] == board[line[1]] &&
                    board[line[1]] == board[line[2]] &&
                    board[line[0]] != 2) {
                win = true;
                break;
            }
        }

        // xTurn has not been flipped yet, so it still names the player who just moved. A win is
        // tested before a full board, so a ninth mark that completes a line counts as a win, not a
        // draw.
        if (win) {
            if (xTurn) {
                // Android's CountDownTimer calls onTick as soon as it starts, so the cells are
                // disabled right away and stay disabled until onFinish; roundTimer keeps the timer
                // so onDestroy can end the round early.
                roundTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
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

                    @Override
                    public void onFinish() {
                        // X's win: score, update the views and gameState, vibrate for 1200 ms,
                        // show the ad if one is ready, then reset and re-enable the cells.
                        playerScore++;
                        updateScores();
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(1200);
                        // The call is skipped while interstitialAd is still null.
                        if (interstitialAd != null)
                            interstitialAd.show(TicTaToeM.this);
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
                }.start();
                // The toast shows at once, while the one-second pause is still running.
                Toast.makeText(getApplicationContext(), "Player one Won!", Toast.LENGTH_SHORT).show();
            } else {
                roundTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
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

                    @Override
                    public void onFinish() {
                        // O's win follows the same order as X's, but raises computerScore instead.
                        computerScore++;
                        updateScores();
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(1200);
                        if (interstitialAd != null)
                            interstitialAd.show(TicTaToeM.this);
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
                }.start();
                Toast.makeText(getApplicationContext(), "Player two Won!", Toast.LENGTH_SHORT).show();
            }

        } else if (moveCount == 9) {
            // A draw changes no score; here the board is reset and the cells re-enabled before the
            // vibration and the ad.
            roundTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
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

                @Override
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
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(1200);
                    if (interstitialAd != null)
                        interstitialAd.show(TicTaToeM.this);

                }
            }.start();
            Toast.makeText(TicTaToeM.this, "Game draw!", Toast.LENGTH_SHORT).show();
        } else {
            // The two turn flags are flipped separately; they stay equal because onCreate copies
            // gameState.xTurn into xTurn.
            xTurn = !xTurn;
            gameState.xTurn = !gameState.xTurn;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tic_ta_toe_m);
        // Two separate preference files are used: "Rate" for the review flag and "Game" for coins.
        SharedPreferences sharedPreferences = getSharedPreferences("Rate", MODE_PRIVATE);
        showRateDialog = sharedPreferences.getBoolean("Review", true);
        sharedPreferences = getSharedPreferences("Game", MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();
        // Defaults to 0 coins when nothing has been saved yet.
        coins = sharedPreferences.getInt("coins", 0);
        coinsView = findViewById(R.id.textView5);
        coinsView.setText(String.valueOf(coins));
        cell0 = findViewById(R.id.button_0);
        cell1 = findViewById(R.id.button_1);
        cell2 = findViewById(R.id.button_2);
        cell3 = findViewById(R.id.button_3);
        cell4 = findViewById(R.id.button_4);
        cell5 = findViewById(R.id.button_5);
        cell6 = findViewById(R.id.button_6);
        cell7 = findViewById(R.id.button_7);
        cell8 = findViewById(R.id.button_8);

        // These starting values are overwritten below by values from gameState once it has been
        // obtained.
        moveCount = 0;
        playerScore = 0;
        computerScore = 0;
        xTurn = true;
        // ViewModelProvider returns the same GameViewModel for this activity across configuration
        // changes, so marks, turn and scores survive things like rotation.
        gameState = new ViewModelProvider(this).get(GameViewModel.class);

        // Each mark string sets the cell's text, colour and board value; any other string, such as
        // "", leaves the cell blank and its board value at 2. The marks must not be null, since
        // equals is called on them.
        if (gameState.mark0.equals("X")) {
            cell0.setText("X");
            cell0.setTextColor(Color.parseColor("#5AFF61"));
            board[0] = 0;
        } else if (gameState.mark0.equals("O")) {
            cell0.setText("O");
            cell0.setTextColor(Color.parseColor("#FF6E6E"));
            board[0] = 1;
        }
        if (gameState.mark1.equals("X")) {
            cell1.setText("X");
            cell1.setTextColor(Color.parseColor("#5AFF61"));
            board[1] = 0;
        } else if (gameState.mark1.equals("O")) {
            cell1.setText("O");
            cell1.setTextColor(Color.parseColor("#FF6E6E"));
            board[1] = 1;
        }
        if (gameState.mark2.equals("X")) {
            cell2.setText("X");
            cell2.setTextColor(Color.parseColor("#5AFF61"));
            board[2] = 0;
        } else if (gameState.mark2.equals("O")) {
            cell2.setText("O");
            cell2.setTextColor(Color.parseColor("#FF6E6E"));
            board[2] = 1;
        }
        if (gameState.mark3.equals("X")) {
            cell3.setText("X");
            cell3.setTextColor(Color.parseColor("#5AFF61"));
            board[3] = 0;
        } else if (gameState.mark3.equals("O")) {
            cell3.setText("O");
            cell3.setTextColor(Color.parseColor("#FF6E6E"));
            board[3] = 1;
        }
        if (gameState.mark4.equals("X")) {
            cell4.setText("X");
            cell4.setTextColor(Color.parseColor("#5AFF61"));
            board[4] = 0;
        } else if (gameState.mark4.equals("O")) {
            cell4.setText("O");
            cell4.setTextColor(Color.parseColor("#FF6E6E"));
            board[4] = 1;
        }
        if (gameState.mark5.equals("X")) {
            cell5.setText("X");
            cell5.setTextColor(Color.parseColor("#5AFF61"));
            board[5] = 0;
        } else if (gameState.mark5.equals("O")) {
            cell5.setText("O");
            cell5.setTextColor(Color.parseColor("#FF6E6E"));
            board[5] = 1;
        }
        if (gameState.mark6.equals("X")) {
            cell6.setText("X");
            cell6.setTextColor(Color.parseColor("#5AFF61"));
            board[6] = 0;
        } else if (gameState.mark6.equals("O")) {
            cell6.setText("O");
            cell6.setTextColor(Color.parseColor("#FF6E6E"));
            board[6] = 1;
        }
        if (gameState.mark7.equals("X")) {
            cell7.setText("X");
            cell7.setTextColor(Color.parseColor("#5AFF61"));
            board[7] = 0;
        } else if (gameState.mark7.equals("O")) {
            cell7.setText("O");
            cell7.setTextColor(Color.parseColor("#FF6E6E"));
            board[7] = 1;
        }
        if (gameState.mark8.equals("X")) {
            cell8.setText("X");
            cell8.setTextColor(Color.parseColor("#5AFF61"));
            board[8] = 0;
        } else if (gameState.mark8.equals("O")) {
            cell8.setText("O");
            cell8.setTextColor(Color.parseColor("#FF6E6E"));
            board[8] = 1;
        }

        // The turn, move count and scores are restored after the marks, replacing the defaults set
        // above.
        xTurn = gameState.xTurn;
        moveCount = gameState.moveCount;
        playerScore = gameState.playerScore;
        computerScore = gameState.computerScore;

        // MobileAds.a is called with a TicTaToeMCallback before the interstitial load is
        // requested.
        MobileAds.a(this, new TicTaToeMCallback());
        ads.AdRequest adRequest = new ads.AdRequest(new ads.AdRequest.Builder());
        // The result is delivered to a TicTaToeMAdLoader that is given this activity; until
        // interstitialAd is set, rounds end without an ad.
        interstitial.InterstitialAd.load(
                TicTaToeM.this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new TicTaToeMAdLoader(this));


        playerScoreView = findViewById(R.id.youM);
        computerScoreView = findViewById(R.id.ComputerM);

        // The views show the scores from gameState, which match playerScore and computerScore as
        // just assigned.
        playerScoreView.setText(String.valueOf(gameState.playerScore));
        computerScoreView.setText(String.valueOf(gameState.computerScore));
        ImageView devLink = findViewById(R.id.imageView);
        devLink.setOnClickListener(new DeveloperLinkListener(this, 1));
        // Each button is looked up by the name "button_" + i, giving the same views as the cell
        // fields. The click listener is registered last, so no tap can reach onClick before the
        // board and gameState are restored.
        for (int i = 0; i < cells.length; i++) {
            String buttonId = "button_" + i;
            int resId = getResources().getIdentifier(buttonId, "id", getPackageName());
            cells[i] = findViewById(resId);
            cells[i].setOnClickListener(this);
        }
    }

    /**
     * Copies both scores into the views and into gameState, so a recreated activity shows the same
     * totals.
     */
    public final void updateScores() {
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
        // The timer is cancelled first so it cannot call onFinish again later. The direct onFinish
        // call then scores, vibrates, may show the ad and runs resetBoard, which sets roundTimer
        // to null.
        if (roundTimer != null) {
            roundTimer.cancel();
            roundTimer.onFinish();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // finish is called after the default back handling, so the activity is asked to close in
        // either case.
        super.onBackPressed();
        finish();
    }
}
