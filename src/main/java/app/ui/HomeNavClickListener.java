/*
 * Home-screen listener: 0 opens LevelList, 1 opens TicTaToeM, 2 shares the store link as plain
 * text through a chooser, and any other code opens the privacy policy page.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.as.tictactoe.Home;
import com.as.tictactoe.LevelList;
import com.as.tictactoe.TicTaToeM;

public final class HomeNavClickListener implements View.OnClickListener {
    public final Home home;
    public final int action;

    public HomeNavClickListener(Home home, int n) {
        this.action = n;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.home.startActivity(new Intent(this.home.getApplicationContext(), LevelList.class));
                return;
            }
            case 1: {
                this.home.startActivity(new Intent(this.home.getApplicationContext(), TicTaToeM.class));
                return;
            }
            case 2: {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The plain-text type with subject and text extras lets any text-sharing app
                    // take the link; a failure to start the chooser is only logged.
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Download Now");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=com.as.tictactoe");
                    this.home.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // Reached with code 3 from the settings dialog's blog button.
        this.home.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy-policy.html")));
    }
}
