/*
 * Shows the home menu and gives each of its six text entries a click listener. Five of the
 * listeners receive the activity and DEFAULT_FLAG; the settings listener receives only the
 * activity. After the wiring, it obtains the shared FirebaseAnalytics instance.
 */
package com.as.tictactoe;

import android.os.Bundle;
import android.widget.TextView;

import app.listeners.HomeNavListener;
import app.listeners.HomePlayListener;
import app.listeners.MultiClickListener;
import app.listeners.NavClickListener;
import app.listeners.SettingsDialogOpener;
import app.listeners.StartActivityListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

public class Home extends AppCompatActivity {

    /**
     * Flag value 0, passed to each of the five navigation listeners created in onCreate.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        TextView settings = findViewById(R.id.setting);
        TextView playComputer = findViewById(R.id.computer);
        TextView playTwoPlayers = findViewById(R.id.two_players);
        TextView rockPaper = findViewById(R.id.rock_paper);
        TextView onePuzzle = findViewById(R.id.puzzle);
        TextView exit = findViewById(R.id.exit);

        onePuzzle.setOnClickListener(new NavClickListener(this, DEFAULT_FLAG));
        exit.setOnClickListener(new MultiClickListener(DEFAULT_FLAG, this));
        playComputer.setOnClickListener(new StartActivityListener(this, DEFAULT_FLAG));
        playTwoPlayers.setOnClickListener(new HomeNavListener(this, DEFAULT_FLAG));
        rockPaper.setOnClickListener(new HomePlayListener(DEFAULT_FLAG, this));
        settings.setOnClickListener(new SettingsDialogOpener(this));

        // The returned instance is not kept; the call is made for its effect of creating the
        // app-wide analytics instance.
        FirebaseAnalytics.getInstance(this);
    }

}
