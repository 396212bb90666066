package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.as.tictactoe.TicTaToeM;

/**
 * Stores true under "Rate"/"Review", the opposite of what the confirm listeners store after
 * rating.
 */
public final class RateLaterListener implements DialogInterface.OnClickListener {
    public final TicTaToeM activity;

    public RateLaterListener(TicTaToeM ticTaToeM) {
        this.activity = ticTaToeM;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences.Editor edit = this.activity.getSharedPreferences("Rate", Context.MODE_PRIVATE).edit();
        edit.putBoolean("Review", true);
        edit.apply();
    }
}
