/*
 * Click handler chosen by kind. Kind 0 needs a Home target and starts TicTaToeM through the
 * application context. Any other kind needs a RockPaper target and finishes it. A target of the
 * wrong type fails the cast at click time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.as.tictactoe.Home;
import com.as.tictactoe.RockPaper;
import com.as.tictactoe.TicTaToeM;

public final class HomeNavListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public HomeNavListener(AppCompatActivity clickContext, int kind) {
        this.kind = kind;
        this.target = clickContext;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Home home = (Home) this.target;
                home.startActivity(new Intent(home.getApplicationContext(), TicTaToeM.class));
                return;
            default:
                RockPaper rockPaper = (RockPaper) this.target;
                rockPaper.finish();
                return;
        }
    }
}
