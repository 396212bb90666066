package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.as.tictactoe.TicTaToeM;

/**
 * Stores true under "Rate"/"Review", the opposite of what the confirm listeners store after
 * rating. Mode 0 is MODE_PRIVATE.
 */
public final class RateLaterListener implements DialogInterface.OnClickListener {
    public final TicTaToeM activity;

    public RateLaterListener(TicTaToeM ticTaToeM) {
        this.activity = ticTaToeM;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences.Editor edit = this.activity.getSharedPreferences("Rate", 0).edit();
        edit.putBoolean("Review", true);
        edit.apply();
    }
}
