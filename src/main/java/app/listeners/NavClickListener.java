/*
 * Handles clicks from two activities, chosen by kind: kind 0 opens LevelList from Home, and any
 * other value plays the rock choice in RockPaper. The target must match kind or the cast throws
 * ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.as.tictactoe.Home;
import com.as.tictactoe.LevelList;
import com.as.tictactoe.R;
import com.as.tictactoe.RockPaper;
import com.as.tictactoe.RockChoiceTimer;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity target;

    public NavClickListener(androidx.appcompat.app.AppCompatActivity target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Home context = (Home) this.target;
                // The intent is built from the application context but started from the activity,
                // so no new-task flag is needed, unlike LevelClickListener.
                Intent intentLevelList = new Intent(context.getApplicationContext(), LevelList.class); // Open the level list
                context.startActivity(intentLevelList);
                return;
            default:
                // Every kind other than 0 lands here, so any unexpected kind is treated as the
                // rock choice.
                RockPaper rockPaper = (RockPaper) this.target;
                Animation sideRightAnimation = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.side_right);
                Animation rightRightAnimation = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.right_right);
                Animation fadeAnimation = AnimationUtils.loadAnimation(rockPaper.getApplicationContext(), R.anim.fade);
                //  Start Animation
                rockPaper.rockButton.startAnimation(sideRightAnimation);
                // Each button goes invisible right after its animation starts; the running
                // animation is still drawn, and the button stays hidden when it ends.
                rockPaper.rockButton.setVisibility(View.INVISIBLE);
                rockPaper.paperButton.startAnimation(fadeAnimation);
                rockPaper.paperButton.setVisibility(View.INVISIBLE);
                rockPaper.scissorButton.startAnimation(rightRightAnimation);
                rockPaper.scissorButton.setVisibility(View.INVISIBLE);

                //  Disable other buttons when, any one button is clicked
                rockPaper.rockButton.setEnabled(false);
                // Disabling all three stops a second choice from starting another timer before
                // this round is over.
                rockPaper.paperButton.setEnabled(false);
                rockPaper.scissorButton.setEnabled(false);
                // The same steps appear in MultiClickListener and StartActivityListener with
                // PaperChoiceTimer and ScissorChoiceTimer, so a change to the animations or button
                // handling needs making in all three.
                new RockChoiceTimer(rockPaper).start();
        }
    }
}
