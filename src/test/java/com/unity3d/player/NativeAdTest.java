/*
 * Checks the native ad from App.loadCustom. It is centred, a second load while it shows keeps the
 * same ad, and Close empties the container so the next load adds a new one.
 */
package com.unity3d.player;

import static com.unity3d.player.LaunchTest.closeButtons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.vivo.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Test
    public void nativeAdShowsCentredOnceAndCloseEmptiesContainer() {
        UnityPlayerActivity game = LaunchTest.launch();
        App.loadCustom();
        View close = closeButtons(game).get(0);
        View ad = (View) close.getParent();
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);

        App.loadCustom();
        assertEquals(1, closeButtons(game).size());
        // assertSame shows that the second load kept the ad already shown instead of replacing it.
        assertSame(close, closeButtons(game).get(0));

        ViewGroup container = (ViewGroup) ad.getParent();
        close.performClick();
        // Close alone removes the ad; the reload then adds exactly one new ad.
        assertEquals(0, container.getChildCount());
        App.loadCustom();
        assertEquals(1, container.getChildCount());
        assertNotSame(close, closeButtons(game).get(0));
    }
}
