/*
 * Runs one session on a single launched game in the order the game's scripts call App: privacy and
 * SDK init, banner and native ads, then a reward video played to its end and closed, then the exit
 * dialog with Cancel pressed. It asserts nothing, so it fails only when a call throws, and its
 * value is in the printed trace.
 */
package com.unity3d.player;

import static com.unity3d.player.LaunchTest.closeButtons;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.unity3d.player.vivo.App;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The README's start: launches the app as the launcher does, follows LoginActivity into the game,
 * then calls App as the game's scripts do and prints what comes back.
 * Run with: mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        UnityPlayerActivity game = LaunchTest.launch();
        System.out.println("== game running: " + game.getClass().getSimpleName() + ", App.getInstance() = " + App.getInstance());

        System.out.println("== App.initPrivacy()");
        App.initPrivacy();
        System.out.println("== App.initSdk()");
        App.initSdk();

        System.out.println("== App.loadBanner()");
        App.loadBanner();
        System.out.println("== App.loadCustom()");
        App.loadCustom();
        // This prints one Close button for each ad now shown.
        System.out.println("== ads on screen: " + closeButtons(game).size());

        System.out.println("== App.loadVideoAd(success, fail)");
        App.loadVideoAd(() -> System.out.println("== video callback: success"),
                () -> System.out.println("== video callback: fail"));
        // Advances the main looper's clock by the whole video length so the delayed completion
        // runs before Close. With one millisecond less, Close reports fail instead, as
        // RewardVideoTest shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoRewardVideoAd.VIDEO_MILLIS));
        ArrayList<View> closes = closeButtons(game);
        System.out.println("== closing the video after it played");
        // Presses the last Close button found and relies on it being the video's, since the video
        // was added after the other ads.
        closes.get(closes.size() - 1).performClick();

        System.out.println("== App.exitGame()");
        App.exitGame();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        System.out.println("== dialog shows: \"" + message.getText() + "\", pressing "
                + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // Cancel calls onExitCancel. Idling the looper afterwards lets any work that this posts
        // run before the finishing check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== game still running: " + !game.isFinishing());
    }
}
