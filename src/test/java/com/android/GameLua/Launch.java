/*
 * Starts the game once on Robolectric, runs the main looper's pending work and prints the first
 * service the start asked for; it asserts nothing.
 */
package com.android.GameLua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/* Starts the game on Robolectric, the phone's stand-in: mvn -B test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GameLua.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedService leaves the intent in place and prints null if no service was
        // started.
        System.out.println("started service: " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
    }
}
