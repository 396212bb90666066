package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.as.tictactoe.Home;
import com.as.tictactoe.R;

import app.ui.HomeNavClickListener;

public final class SettingsDialogOpener implements View.OnClickListener {
    public final Home home;

    public SettingsDialogOpener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        Home home = this.home;
        Dialog dialog = new Dialog(home);
        // Android requires it to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.setting);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button button = dialog.findViewById(R.id.Contact);
        Button button2 = dialog.findViewById(R.id.Blog);
        Button button3 = dialog.findViewById(R.id.review);
        Button button4 = dialog.findViewById(R.id.share);
        Button button5 = dialog.findViewById(R.id.Word);
        TextView textView = dialog.findViewById(R.id.textView4);
        // Kind 0 is required: for that kind these listeners cast their target to Home.
        button.setOnClickListener(new RateLinkListener(0, home));
        button4.setOnClickListener(new HomeNavClickListener(home, 2));
        button3.setOnClickListener(new RateAppListener(home));
        button5.setOnClickListener(new DeveloperLinkListener(home, 0));
        button2.setOnClickListener(new PasswordToggleListener(0, home));
        // Only this label is animated, and the animation is started before the dialog is shown.
        textView.startAnimation(AnimationUtils.loadAnimation(home.getApplicationContext(), R.anim.bounce));
        dialog.show();
    }
}
