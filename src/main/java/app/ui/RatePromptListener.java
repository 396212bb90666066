/*
 * Dialog button handler for the rate prompt, picked by mode. Mode 0, on a TicTaToeM, opens the
 * app's store page with an ACTION_VIEW intent, cancels the dialog, shows a thank-you toast, stores
 * false under "Review" in the "Rate" preferences and clears showRateDialog. Any other mode, on a
 * TicTaToeS, only stores true under "Review".
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.as.tictactoe.TicTaToeM;
import com.as.tictactoe.TicTaToeS;
import androidx.appcompat.app.AppCompatActivity;


public final class RatePromptListener
        implements DialogInterface.OnClickListener {
    public final Object activity;

    public final int mode;


    @Override

    public final void onClick(DialogInterface p1, int p2) {
        switch (this.mode) {
            case 0:
                var ticTacToeActivity = (TicTaToeM) this.activity;
                Intent storeIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.as.tictactoe"));
                ticTacToeActivity.startActivity(storeIntent);
                p1.cancel();
                Toast toast = Toast.makeText(ticTacToeActivity, "Thanks for Rating the app .", Toast.LENGTH_LONG);
                toast.show();
                // The same private "Rate" file that ReviewPromptListener uses.
                SharedPreferences preferences = ticTacToeActivity.getSharedPreferences("Rate", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("Review", false);
                editor.apply();
                ticTacToeActivity.showRateDialog = false;
                return;
            default:
                var ticTaToeS = (TicTaToeS) this.activity;
                SharedPreferences.Editor edit = ticTaToeS.getSharedPreferences("Rate", Context.MODE_PRIVATE).edit();
                // This is the opposite of mode 0's value, and the dialog is not cancelled here.
                edit.putBoolean("Review", true);
                edit.apply();
        }
    }

    /**
     * The activity must be a TicTaToeM for mode 0 and a TicTaToeS otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public RatePromptListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
