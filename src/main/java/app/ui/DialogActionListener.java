/*
 * Dialog button listener that acts by code. Code 0 finishes Home. Code 1 stores Review=false in
 * the private Rate preferences and closes the prompt. Any other code opens the app's store
 * listing, thanks the user and stores the same flag. The activity passed must be Home, TicTaToeM
 * or TicTaToeS to match its code.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.as.tictactoe.Home;
import com.as.tictactoe.TicTaToeM;
import com.as.tictactoe.TicTaToeS;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int action;

    public DialogActionListener(AppCompatActivity home, int n) {
        this.action = n;
        this.target = home;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.action) {
            case 0: {
                ((Home)this.target).finish();
                return;
            }
            case 1: {
                TicTaToeM activity = (TicTaToeM) this.target;
                // apply writes in the background, and the activity's field is also cleared for the
                // running session.
                SharedPreferences.Editor editor = activity.getSharedPreferences("Rate", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Review", false);
                editor.apply();
                dialogInterface.cancel();
                activity.showRateDialog = false;
                return;
            }
        }
        TicTaToeS activity = (TicTaToeS) this.target;
        // The listing opens before the flag is written, so if startActivity throws, the preference
        // is never saved.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.as.tictactoe")));
        dialogInterface.cancel();
        Toast.makeText(activity, "Thanks for Rating the app .", Toast.LENGTH_LONG).show();
        SharedPreferences.Editor editor = activity.getSharedPreferences("Rate", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Review", false);
        editor.apply();
        activity.showReviewPrompt = false;
    }
}
