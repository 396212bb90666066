/*
 * Robolectric tests of the Home menu. setUp builds a fresh Home for each test; the test then
 * clicks a view by id and checks either the next started Intent recorded by the shadow or the
 * dialog that was shown. Menu buttons must start their screens. The exit dialog must finish Home
 * only on its positive button. Each entry in the settings dialog must fire a view, share-chooser
 * or developer-page intent. Each of the helpers started, openExitDialog and settingsClick performs
 * one click and returns what that click produced.
 */
package com.as.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Contact, review and the shared text must each equal this store address exactly.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.as.tictactoe";

    private Home home;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the views exist before any test clicks them.
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    @Test
    public void menuEntriesStartTheirScreens() {
        // Each started call pops one intent, so the four checks do not see each other's intents.
        assertEquals(TicTaToeS.class.getName(), started(R.id.computer).getComponent().getClassName());
        assertEquals(TicTaToeM.class.getName(), started(R.id.two_players).getComponent().getClassName());
        assertEquals(RockPaper.class.getName(), started(R.id.rock_paper).getComponent().getClassName());
        assertEquals(LevelList.class.getName(), started(R.id.puzzle).getComponent().getClassName());
    }

    @Test
    public void exitYesFinishesHome() {
        AlertDialog dialog = openExitDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler finish before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitNoOnlyClosesTheDialog() {
        AlertDialog dialog = openExitDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void contactOpensStorePage() {
        Intent intent = settingsClick(R.id.Contact);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE, intent.getDataString());
    }

    @Test
    public void blogOpensPrivacyPolicy() {
        Intent intent = settingsClick(R.id.Blog);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the ending is checked, and the full data string serves as the failure message.
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("/privacy-policy.html"));
    }

    @Test
    public void reviewOpensStorePage() {
        Intent intent = settingsClick(R.id.review);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE, intent.getDataString());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        Intent chooser = settingsClick(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The getParcelableExtra overload that takes a class is an API 33 method, so this test
        // needs Robolectric to run at that level or above.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wordOpensDeveloperPage() {
        Intent intent = settingsClick(R.id.Word);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString(), intent.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    /**
     * getNextStartedActivity returns null when the click started nothing, and the caller's
     * getComponent then throws NullPointerException.
     */
    private Intent started(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Fails at once if the exit click showed no android.app.AlertDialog.
     */
    private AlertDialog openExitDialog() {
        home.findViewById(R.id.exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The entries live inside the settings dialog, so they are looked up on the dialog rather than
     * on the activity.
     */
    private Intent settingsClick(int id) {
        home.findViewById(R.id.setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
