package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.as.tictactoe.PuzzleActivity;
import com.google.android.material.snackbar.Snackbar;

public final class LevelClickListener implements View.OnClickListener {
    public final LevelGridAdapter adapter;
    public final int level;
    public final View view;

    public LevelClickListener(LevelGridAdapter adapter, int position, View view) {
        this.adapter = adapter;
        level = position;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Context context = adapter.context;

        try{
            int unlocked = adapter.unlockedLevels;
            // Grid positions start at 0 and levels start at 1. For example, position 4 is level 5
            // and needs at least 5 levels unlocked. Level 1 is open with none unlocked, as the
            // adapter shows it.
            if (unlocked >= (level+1) || (unlocked == 0 && level == 0)) {
                Intent i = new Intent(context, PuzzleActivity.class);
                i.putExtra("level", level+1);
                // NEW_TASK lets startActivity work even when the adapter's context is not an
                // Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }else{
                Snackbar.make(view, "Level " + (level+1) + " Locked!", Snackbar.LENGTH_SHORT)
                        .show();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
