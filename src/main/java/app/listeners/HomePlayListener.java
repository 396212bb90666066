package app.listeners;

import android.content.Intent;
import android.view.View;

import com.as.tictactoe.Home;
import com.as.tictactoe.RockPaper;

/**
 * Kind 0 needs a Home target and opens RockPaper. Any other kind needs a
 * RockPaper.PlayerScoreWatcher and finishes its RockPaper. A mismatched target fails the cast.
 */
public final class HomePlayListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HomePlayListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Home home = (Home) this.target;
                home.startActivity(new Intent(home.getApplicationContext(), RockPaper.class));
                return;
            default:
                ((RockPaper.PlayerScoreWatcher) this.target).rockPaper.finish();
                return;
        }
    }
}
