/*
 * Follows the launcher's path into the game and provides launch and closeButtons, which the other
 * tests reuse. Its tests cover three things: the splash and the hand-off to the game, initPrivacy
 * giving consent before it asks for shortcuts, and Cancel on the exit dialog.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.unity3d.player.vivo.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** Launches the app as the launcher does and follows LoginActivity into the game. */
    static UnityPlayerActivity launch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity starts the game itself. Robolectric only records that intent, so the game
        // is built here from that same intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
    }

    /** The Close buttons of the ads on the activity's screen, one per ad shown. */
    static ArrayList<View> closeButtons(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains close in any case, so any such
        // view counts, not just ad buttons.
        activity.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void launchShowsSplashThenOpensGame() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(R.id.splash));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // After the launch, App.getInstance() is the Application that the test runs in.
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
    }

    @Test
    public void initPrivacyReportsConsentBeforeShortcuts() {
        // The game's activity alone, so no earlier consent from LoginActivity counts.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // initPrivacy's outcome is only printed, so output goes to a buffer. The finally block
        // restores System.out even if the call throws, so later tests still print.
        System.setOut(new PrintStream(printed));
        try {
            App.initPrivacy();
        } finally {
            System.setOut(out);
        }
        // In the stub, status 0 needs onPrivacyAgreed to have run for this Application first;
        // otherwise it reports -1.
        assertTrue(printed.toString().contains("setDynamicShortcuts status================: 0"));
    }

    @Test
    public void exitDialogCancelKeepsGameRunning() {
        UnityPlayerActivity game = launch();
        App.exitGame();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs whatever the Cancel click posted to the main looper before the dialog and game are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }
}
