/*
 * Home-screen listener: code 0 asks to confirm exit, 1 starts RockPaper, and any other code opens
 * the app's store listing, logging any failure to start it.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.as.tictactoe.Home;
import com.as.tictactoe.R;
import com.as.tictactoe.RockPaper;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Home home;

    public HomeMenuClickListener(Home home, int n) {
        this.action = n;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.home);
                builder.setIcon(R.mipmap.tictac_foreground);
                builder.setTitle("Exit");
                builder.setMessage("Do you want to exit?");
                // Yes goes to DialogActionListener code 0, which finishes Home; No uses the shared
                // cancel listener.
                builder.setPositiveButton("Yes", new DialogActionListener(this.home, 0));
                builder.setNegativeButton("No", CancelClickListener.INSTANCE);
                builder.create().show();
                return;
            }
            case 1: {
                this.home.startActivity(new Intent(this.home.getApplicationContext(), RockPaper.class));
                return;
            }
        }
        // Reached with code 2 from the settings dialog's review button.
        try {
            this.home.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.as.tictactoe")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
