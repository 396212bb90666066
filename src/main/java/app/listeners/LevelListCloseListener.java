/*
 * Finishes the LevelList passed at construction whenever the view it is attached to is clicked.
 */
package app.listeners;

import android.view.View;

import com.as.tictactoe.LevelList;

public final class LevelListCloseListener implements View.OnClickListener {
    public final LevelList levelList;

    public LevelListCloseListener(LevelList levelList) {
        this.levelList = levelList;
    }

    @Override
    public final void onClick(View view) {
        this.levelList.finish();
    }
}
