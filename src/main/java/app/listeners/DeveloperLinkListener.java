/*
 * Click handler chosen by kind. Kind 0 treats the target as a Home and opens a store developer
 * page through an ACTION_VIEW intent. Any other kind treats the target as a TicTaToeM and finishes
 * it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.as.tictactoe.Home;
import com.as.tictactoe.TicTaToeM;

public final class DeveloperLinkListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public DeveloperLinkListener(AppCompatActivity clickContext, int kind) {
        this.kind = kind;
        this.target = clickContext;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // If kind 0 is paired with a target that is not a Home, this cast throws
                // ClassCastException; only startActivity is inside the try.
                Home home = (Home) this.target;
                try {
                    home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                TicTaToeM ticTaToeM = (TicTaToeM) this.target;
                ticTaToeM.finish();
                return;
        }
    }
}
