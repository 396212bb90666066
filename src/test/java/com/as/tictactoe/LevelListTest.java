/*
 * Robolectric tests of the level grid. The number of unlocked levels comes from the int "levels"
 * in the "Game" preferences, which saveLevels writes before the activity is built. A cell is
 * either built fresh from the adapter to check whether it shows its number or a lock, or taken as
 * a laid-out child of gridView so it can be clicked. The tests fix these rules: there are 50 cells
 * and level 1 is always open. A locked cell shows a snackbar and starts nothing. An open cell
 * starts PuzzleActivity with its 1-based level. The grid is rebuilt when the screen comes back.
 */
package com.as.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelListTest {

    /**
     * commit is synchronous, so the value is stored before start builds the activity.
     */
    private static void saveLevels(int levels) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Game", Context.MODE_PRIVATE)
                .edit().putInt("levels", levels).commit();
    }

    private static LevelList start() {
        LevelList activity = Robolectric.buildActivity(LevelList.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Passing null as the recycled view forces a new view, so the result matches the adapter's
     * current state even for positions that are not laid out.
     */
    private static View cell(LevelList activity, int i) {
        return activity.gridView.getAdapter().getView(i, null, activity.gridView);
    }

    private static void assertOpen(LevelList activity, int i) {
        View cell = cell(activity, i);
        TextView number = cell.findViewById(R.id.text_number);
        assertEquals(View.VISIBLE, number.getVisibility());
        // Position i shows i + 1, so position 0 shows "1".
        assertEquals(String.valueOf(i + 1), number.getText().toString());
        assertEquals(View.GONE, cell.findViewById(R.id.lock).getVisibility());
    }

    private static void assertLocked(LevelList activity, int i) {
        View cell = cell(activity, i);
        assertEquals(View.GONE, cell.findViewById(R.id.text_number).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.lock).getVisibility());
    }

    /**
     * Searches the whole window for the material snackbar's text view; null means no snackbar is
     * showing.
     */
    private static String snackbarText(LevelList activity) {
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void withNothingSavedOnlyLevelOneIsOpenOf50() {
        LevelList activity = start();
        // Nothing saved still gives all 50 cells, with only position 0 open.
        assertEquals(50, activity.gridView.getAdapter().getCount());
        assertOpen(activity, 0);
        for (int i = 1; i < 50; i++) {
            assertLocked(activity, i);
        }
    }

    @Test
    public void savedLevelsOpenUpToThatNumber() {
        saveLevels(7);
        LevelList activity = start();
        // Saving 7 opens positions 0-6, which are levels 1-7.
        for (int i = 0; i < 7; i++) {
            assertOpen(activity, i);
        }
        for (int i = 7; i < 50; i++) {
            assertLocked(activity, i);
        }
    }

    @Test
    public void lockedCellSaysLockedAndStartsNothing() {
        saveLevels(2);
        LevelList activity = start();
        // The grid's own laid-out child, so the Snackbar finds the content frame.
        assertTrue(activity.gridView.getChildCount() > 2);
        // Position 2 is level 3, one past the 2 saved, so it is the first locked cell.
        activity.gridView.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Level 3 Locked!", snackbarText(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openCellStartsPuzzleWithItsLevel() {
        saveLevels(3);
        LevelList activity = start();
        // With 3 saved, position 2 (level 3) is open. The extra carries 3, not the position 2.
        activity.gridView.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("level", -1));
        assertNull(snackbarText(activity));
    }

    @Test
    public void backClosesTheList() {
        LevelList activity = start();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackRebuildsTheGridWithNewlyOpenedLevels() {
        ActivityController<LevelList> controller = Robolectric.buildActivity(LevelList.class).setup();
        LevelList activity = controller.get();
        assertLocked(activity, 3);
        saveLevels(4);
        // The same instance goes back through restart to resume rather than being rebuilt, so this
        // only passes if the grid is rebuilt on return.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpen(activity, 3);
        assertLocked(activity, 4);
    }

    @Test
    public void withZeroSavedLevelOneStillOpens() {
        // A stored 0 still leaves level 1 open, and clicking it starts level 1.
        saveLevels(0);
        LevelList activity = start();
        assertOpen(activity, 0);
        activity.gridView.getChildAt(0).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("level", -1));
    }
}
