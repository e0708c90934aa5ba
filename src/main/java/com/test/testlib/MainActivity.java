/*
 * Activity offering only add, an int sum that wraps on overflow.
 */
package com.test.testlib;

import android.app.Activity;

public class MainActivity extends Activity {

    public int add(int a, int b) {
        return a + b;
    }
}
