/*
 * Shows an alert with the coin icon, the title Coins and the faq string as its message when a view
 * in PuzzleActivity is clicked.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.as.tictactoe.PuzzleActivity;
import com.as.tictactoe.R;

public final class CoinsInfoListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    public CoinsInfoListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception while building or showing the alert is printed and swallowed, so a failed
        // click shows nothing.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(R.drawable.coin);
            builder.setTitle("Coins");
            builder.setMessage(R.string.faq);
            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
