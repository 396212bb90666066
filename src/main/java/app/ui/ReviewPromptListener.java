package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.as.tictactoe.TicTaToeM;
import com.as.tictactoe.TicTaToeS;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialog button handler. Mode 0 sets "Review" to true in the "Rate" preferences of a TicTaToeM.
 * Any other mode sets it to false, cancels the dialog and clears showReviewPrompt on a TicTaToeS.
 */
public final class ReviewPromptListener
        implements DialogInterface.OnClickListener {
    public final Object activity;

    public final int mode;


    @Override

    public final void onClick(DialogInterface p1, int p2) {
        switch (this.mode) {
            case 0:
                var ticTaToeM = (TicTaToeM) this.activity;
                SharedPreferences.Editor edit = ticTaToeM.getSharedPreferences("Rate", Context.MODE_PRIVATE).edit();
                edit.putBoolean("Review", true);
                edit.apply();
                return;
            default:
                var ticTaToeS = (TicTaToeS) this.activity;
                SharedPreferences.Editor edit2 = ticTaToeS.getSharedPreferences("Rate", Context.MODE_PRIVATE).edit();
                edit2.putBoolean("Review", false);
                edit2.apply();
                p1.cancel();
                ticTaToeS.showReviewPrompt = false;
        }
    }

    /**
     * The argument is cast according to the mode, so it must be a TicTaToeM for mode 0 and a
     * TicTaToeS otherwise.
     */
    public ReviewPromptListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
