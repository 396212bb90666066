package app.ui;

import android.content.Intent;
import android.view.View;

import com.as.tictactoe.PuzzleActivity;
import com.google.android.material.snackbar.Snackbar;

/**
 * Opens the level after this grid cell when it is unlocked. Otherwise it shows a "Locked" snackbar
 * on the cell.
 */
public final class GridItemClickListener implements View.OnClickListener {
    public final LevelGridAdapter adapter;
    public final int level;
    public final View view;

    public GridItemClickListener(LevelGridAdapter levelGridAdapter, int n, View view) {
        this.adapter = levelGridAdapter;
        this.level = n;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        LevelGridAdapter adapter = this.adapter;
        try {
            int unlocked = adapter.unlockedLevels;
            // level is the zero-based position, so position 0 opens level 1. A level counts as
            // open when unlockedLevels is at least its number, and level 1 also when it is 0, as
            // the adapter shows it.
            int nextLevel = this.level + 1;
            if (unlocked >= nextLevel || (unlocked == 0 && nextLevel == 1)) {
                Intent intent = new Intent(adapter.context, PuzzleActivity.class);
                intent.putExtra("level", nextLevel);
                intent.addFlags(268435456);
                adapter.context.startActivity(intent);
            } else {
                Snackbar.make(this.view, "Level " + nextLevel + " Locked!", -1).show();
            }
        } catch (Exception e) {
            // A failure while starting the activity is printed, and the click does nothing else.
            e.printStackTrace();
        }
    }
}
