package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.as.tictactoe.Home;
import com.as.tictactoe.RockPaper;

/**
 * Kind 0 needs a Home target and opens the app's store listing. Other kinds need a
 * RockPaper.ComputerScoreWatcher and finish its RockPaper.
 */
public final class RateLinkListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RateLinkListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Home home = (Home) this.target;
                // Exceptions from startActivity are not caught here.
                home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.as.tictactoe")));
                return;
            default:
                ((RockPaper.ComputerScoreWatcher) this.target).rockPaper.finish();
                return;
        }
    }
}
