/*
 * Dialog button handler for TicTaToeS that repeats RateDialogConfirmListener's steps. It opens the
 * app's store listing, cancels the dialog and shows a long thank-you Toast. It then stores false
 * under "Review" in the "Rate" preferences and sets the activity's showReviewPrompt to false.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.as.tictactoe.TicTaToeS;

public final class TicTaToeSRateListener implements DialogInterface.OnClickListener {
    public final TicTaToeS activity;

    public TicTaToeSRateListener(TicTaToeS ticTaToeS) {
        this.activity = ticTaToeS;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TicTaToeS ticTaToeS = this.activity;
        ticTaToeS.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.as.tictactoe")));
        dialogInterface.cancel();
        Toast.makeText(ticTaToeS, "Thanks for Rating the app .", Toast.LENGTH_LONG).show();
        SharedPreferences.Editor edit = ticTaToeS.getSharedPreferences("Rate", Context.MODE_PRIVATE).edit();
        // The preference is saved asynchronously by apply(), and the instance flag below is set
        // without waiting for that save.
        edit.putBoolean("Review", false);
        edit.apply();
        ticTaToeS.showReviewPrompt = false;
    }
}
