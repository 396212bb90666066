/*
 * Home-screen listener that acts by code. Code 0 starts TicTaToeS, 1 builds and shows the settings
 * dialog, 2 opens an email chooser for feedback, and any other code opens a store developer page.
 * The settings dialog wires its buttons to this class, HomeNavClickListener and
 * HomeMenuClickListener with codes 2 and 3, so those code tables must stay matched to the buttons.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.as.tictactoe.Home;
import com.as.tictactoe.R;
import com.as.tictactoe.TicTaToeS;

public final class HomeDialogClickListener implements View.OnClickListener {
    public final Home home;
    public final int action;

    public HomeDialogClickListener(Home home, int n) {
        this.action = n;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.home.startActivity(new Intent(this.home.getApplicationContext(), TicTaToeS.class));
                return;
            }
            case 1: {
                Home home = this.home;
                Dialog dialog = new Dialog(home);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.setting);
                dialog.setCancelable(true);
                // Sets the window's enter and exit animation style before the dialog is shown.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                Button contactButton = dialog.findViewById(R.id.Contact);
                Button blogButton = dialog.findViewById(R.id.Blog);
                Button reviewButton = dialog.findViewById(R.id.review);
                Button shareButton = dialog.findViewById(R.id.share);
                Button wordButton = dialog.findViewById(R.id.Word);
                TextView titleView = dialog.findViewById(R.id.textView4);
                // Contact goes to the feedback email (code 2 here), share to the share chooser,
                // review to the app listing (HomeMenuClickListener default), word to the developer
                // page (code 3, this class's default) and blog to the privacy page
                // (HomeNavClickListener default).
                contactButton.setOnClickListener(new HomeDialogClickListener(home, 2));
                shareButton.setOnClickListener(new HomeNavClickListener(home, 2));
                reviewButton.setOnClickListener(new HomeMenuClickListener(home, 2));
                wordButton.setOnClickListener(new HomeDialogClickListener(home, 3));
                blogButton.setOnClickListener(new HomeNavClickListener(home, 3));
                titleView.startAnimation(AnimationUtils.loadAnimation(home.getApplicationContext(), R.anim.bounce));
                dialog.show();
                return;
            }
            case 2: {
                try {
                    // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps; any
                    // error is only logged.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@apps.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Tic Tac Toe");
                    this.home.startActivity(Intent.createChooser(intent, "Send Feedback"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // Default branch, reached by the Word button with code 3; a failure to start the view is
        // logged, not shown.
        try {
            this.home.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
