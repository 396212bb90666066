/*
 * Builds and shows Home's settings dialog from R.layout.setting on each click. Each time it
 * creates a new cancelable, untitled Dialog with the DialogAnimation window style. It wires five
 * buttons to new listeners that all hold the same Home and starts a bounce animation on the title.
 * Because every click builds a fresh dialog and fresh listeners, nothing is shared between
 * openings.
 */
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
        // Android requires the feature to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.setting);
        dialog.setCancelable(true);
        // The window animation style is set before show(), so it applies when the dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button storeButton = dialog.findViewById(R.id.Contact);
        Button privacyButton = dialog.findViewById(R.id.Blog);
        Button rateButton = dialog.findViewById(R.id.review);
        Button shareButton = dialog.findViewById(R.id.share);
        Button developerButton = dialog.findViewById(R.id.Word);
        TextView titleView = dialog.findViewById(R.id.textView4);
        // RateLinkListener kind 0 and RateAppListener both open the app's store listing, so the
        // R.id.Contact and R.id.review buttons lead to the same page.
        storeButton.setOnClickListener(new RateLinkListener(0, home));
        shareButton.setOnClickListener(new HomeNavClickListener(home, 2));
        rateButton.setOnClickListener(new RateAppListener(home));
        // DeveloperLinkListener kind 0 casts its target to Home, which matches the Home passed
        // here.
        developerButton.setOnClickListener(new DeveloperLinkListener(home, 0));
        privacyButton.setOnClickListener(new PasswordToggleListener(0, home));
        titleView.startAnimation(AnimationUtils.loadAnimation(home.getApplicationContext(), R.anim.bounce));
        dialog.show();
    }
}
