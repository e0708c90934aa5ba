/*
 * Checks that ad loads do nothing until App.initSdk has run for this Application. Before init, no
 * ad view appears; after it, the banner, native and video loads each add one.
 */
package com.unity3d.player;

import static com.unity3d.player.LaunchTest.closeButtons;
import static org.junit.Assert.assertEquals;

import com.unity3d.player.vivo.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitSdkTest {
    @Test
    public void adsLoadOnlyAfterTheGameInitsTheSdk() {
        // The game's activity alone, so LoginActivity's init has not run in this process.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        int[] calls = new int[1];
        App.loadBanner();
        App.loadCustom();
        App.loadVideoAd(() -> calls[0]++, () -> calls[0]++);
        assertEquals(0, closeButtons(game).size());

        App.initSdk();
        App.loadBanner();
        App.loadCustom();
        App.loadVideoAd(() -> calls[0]++, () -> calls[0]++);
        assertEquals(3, closeButtons(game).size());
        // Success and fail share one counter, so 0 means the video load called neither of them.
        assertEquals(0, calls[0]);
    }
}
