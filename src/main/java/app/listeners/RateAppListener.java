/*
 * Opens the app's own store listing from Home with an ACTION_VIEW intent. If startActivity throws,
 * for example when no app can handle the link, the exception is printed and nothing else happens.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.as.tictactoe.Home;

public final class RateAppListener implements View.OnClickListener {
    public final Home home;

    public RateAppListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        Home home = this.home;
        try {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.as.tictactoe")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
