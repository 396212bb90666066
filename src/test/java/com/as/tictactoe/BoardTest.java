/*
 * Base for the Robolectric tests of the two tic-tac-toe screens. A subclass passes its activity
 * class, then calls start or startWithoutPrompt before anything else, because controller and a
 * stay null until then. Tests drive the board by cell index through click and read it back with
 * board and text. endRound and press advance the main looper so that delayed work and dialog
 * clicks take effect.
 */
package com.as.tictactoe;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the two tic-tac-toe screens' tests share: starting the screen, clicking and reading the board. */
abstract class BoardTest<T extends Activity> {
    /**
     * Index i holds button_i. Both click and board index into this array, so a cell outside 0-8
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] CELLS = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3,
            R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8};

    private final Class<T> screen;
    ActivityController<T> controller;
    T a;

    BoardTest(Class<T> screen) {
        this.screen = screen;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * setup() takes the activity through create, start and resume. The idle then runs anything
     * posted during startup before a is read.
     */
    void start() {
        controller = Robolectric.buildActivity(screen).setup();
        shadowOf(getMainLooper()).idle();
        a = controller.get();
    }

    /**
     * commit writes synchronously, so Review is already false when start creates the activity.
     */
    void startWithoutPrompt() {
        prefs("Rate").edit().putBoolean("Review", false).commit();
        start();
    }

    void click(int... cells) {
        for (int cell : cells) {
            a.findViewById(CELLS[cell]).performClick();
        }
    }

    /**
     * Returns nine characters in CELLS order, with "-" for an empty cell. For example, X in cell 0
     * and O in cell 4 give "X---O----".
     */
    String board() {
        StringBuilder s = new StringBuilder();
        for (int id : CELLS) {
            String t = ((TextView) a.findViewById(id)).getText().toString();
            s.append(t.isEmpty() ? "-" : t);
        }
        return s.toString();
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Moves the looper clock ahead 1100 ms, which runs every task posted with a delay up to that
     * long.
     */
    static void endRound() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * The latest dialog must be an androidx AlertDialog, or the cast throws. The idle lets work
     * posted by the click handler finish before the caller checks anything.
     */
    static AlertDialog press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }
}
