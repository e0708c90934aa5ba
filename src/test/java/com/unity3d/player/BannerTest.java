/*
 * Checks the banner that App.loadBanner shows in the launched game. It spans the full width, is 50
 * dp tall and sits at the bottom of a screen-sized container. A second load while it shows keeps
 * the same ad, and after Close a reload puts up one new ad.
 */
package com.unity3d.player;

import static com.unity3d.player.LaunchTest.closeButtons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.vivo.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerShowsAtBottomOneAtATimeAndReloadsAfterClose() {
        UnityPlayerActivity game = LaunchTest.launch();
        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        App.loadBanner();
        View close = closeButtons(game).get(0);
        // The Close button's parent is the ad view itself, and the ad's parent is the container
        // that holds it.
        View ad = (View) close.getParent();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ad.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.width);
        // The expected height is 50 dp in pixels with any fraction cut off by the cast; density
        // 1.5 gives 75.
        assertEquals((int) (50 * metrics.density), lp.height);
        assertEquals(Gravity.BOTTOM, lp.gravity);
        ViewGroup container = (ViewGroup) ad.getParent();
        assertEquals(metrics.widthPixels, container.getLayoutParams().width);
        assertEquals(metrics.heightPixels, container.getLayoutParams().height);

        App.loadBanner();
        assertEquals(1, closeButtons(game).size());
        assertSame(close, closeButtons(game).get(0));

        close.performClick();
        App.loadBanner();
        // One child after Close and a reload means the old ad left the container rather than
        // staying beside the new one.
        assertEquals(1, container.getChildCount());
        assertNotSame(close, closeButtons(game).get(0));
    }
}
