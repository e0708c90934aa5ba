/*
 * Checks how a reward video ends. Closing after the full VIDEO_MILLIS calls success and removes
 * the ad, while closing a millisecond earlier calls fail. A second load while a video is on screen
 * calls neither of its own callbacks.
 */
package com.unity3d.player;

import static com.unity3d.player.LaunchTest.closeButtons;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.vivo.App;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    /** Counts success and fail calls of the video that the game asks for. */
    private final int[] calls = new int[2];

    private void loadVideo() {
        App.loadVideoAd(() -> calls[0]++, () -> calls[1]++);
    }

    @Test
    public void closeAfterFullVideoCallsSuccess() {
        UnityPlayerActivity game = LaunchTest.launch();
        loadVideo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoRewardVideoAd.VIDEO_MILLIS));
        closeButtons(game).get(0).performClick();
        assertArrayEquals(new int[] {1, 0}, calls);
        assertEquals(0, closeButtons(game).size());
    }

    @Test
    public void earlyCloseCallsFailAndCallsWhileBusyAreIgnored() {
        UnityPlayerActivity game = LaunchTest.launch();
        int[] ignored = new int[1];
        loadVideo();
        App.loadVideoAd(() -> ignored[0]++, () -> ignored[0]++);
        assertEquals(1, closeButtons(game).size());
        // VIDEO_MILLIS - 1 is 4999 ms, which stops one millisecond short of the delayed
        // completion, so no reward is verified before Close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoRewardVideoAd.VIDEO_MILLIS - 1));
        closeButtons(game).get(0).performClick();
        assertArrayEquals(new int[] {0, 1}, calls);
        assertEquals(0, ignored[0]);
    }
}
