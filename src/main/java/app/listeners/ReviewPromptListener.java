/*
 * Records that the player agreed to review, by saving Review as true in the Rate preferences of
 * TicTaToeS; DialogChoiceListener writes false to the same key.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.as.tictactoe.TicTaToeS;

public final class ReviewPromptListener implements DialogInterface.OnClickListener {
    public final TicTaToeS activity;

    public ReviewPromptListener(TicTaToeS activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("Rate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply writes to disk in the background, so the click returns without waiting for the
        // write.
        editor.putBoolean("Review",true);
        editor.apply();
    }
}
