/*
 * Dialog button handler for TicTaToeM. It opens the app's store listing, cancels the dialog and
 * shows a long thank-you Toast. It then stores false under "Review" in the "Rate" preferences and
 * clears the activity's showRateDialog flag.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.as.tictactoe.TicTaToeM;

public final class RateDialogConfirmListener implements DialogInterface.OnClickListener {
    public final TicTaToeM activity;

    public RateDialogConfirmListener(TicTaToeM ticTaToeM) {
        this.activity = ticTaToeM;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TicTaToeM ticTaToeM = this.activity;
        ticTaToeM.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.as.tictactoe")));
        dialogInterface.cancel();
        Toast.makeText(ticTaToeM, "Thanks for Rating the app .", Toast.LENGTH_LONG).show();
        SharedPreferences.Editor edit = ticTaToeM.getSharedPreferences("Rate", Context.MODE_PRIVATE).edit();
        // TicTaToeSRateListener also writes false here, while RateLaterListener writes true under
        // the same key.
        edit.putBoolean("Review", false);
        edit.apply();
        ticTaToeM.showRateDialog = false;
    }
}
