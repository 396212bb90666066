/*
 * Shows the level grid. It reads the number of reached levels from the "Game" preferences and
 * passes it, with the locked-level view, to a LevelGridAdapter that is set on the grid, both on
 * creation and on every return to this screen.
 */
package com.as.tictactoe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.listeners.LevelGridAdapter;
import app.listeners.LevelListCloseListener;

import androidx.appcompat.app.AppCompatActivity;

public class LevelList extends AppCompatActivity {

    public GridView gridView;

    /**
     * Default back handling is followed by finish, so leaving this screen with back closes it.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_list);
        gridView = findViewById(R.id.grid_view);
        loadLevels();
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new LevelListCloseListener(this));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        loadLevels();
    }


    public final void loadLevels() {
        try {
            SharedPreferences levels = getSharedPreferences("Game", MODE_PRIVATE);
            // Defaults to 1 when no count has been saved yet.
            int count = levels.getInt("levels", 1);
            View lockedLevel = findViewById(R.id.levels);
            LevelGridAdapter levelGridAdapter = new LevelGridAdapter(this, count, lockedLevel);
            gridView.setAdapter(levelGridAdapter);
        } catch (Exception e) {
            // Any failure is only logged, and the grid keeps whatever adapter it had before.
            e.printStackTrace();
        }
    }
}
