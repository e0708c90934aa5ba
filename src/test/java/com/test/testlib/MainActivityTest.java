/*
 * Checks under Robolectric that MainActivity.add returns the plain int sum and wraps on overflow.
 */
package com.test.testlib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void addSumsAndWrapsOnOverflow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, activity.add(2, 3));
        // 2147483647 + 1 overflows int and wraps to Integer.MIN_VALUE, -2147483648.
        assertEquals(Integer.MIN_VALUE, activity.add(Integer.MAX_VALUE, 1));
    }
}
