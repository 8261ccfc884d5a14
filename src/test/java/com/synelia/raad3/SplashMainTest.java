/*
 * Launches SplashMain twice and reads which activity it starts after its delay: MainActivity when
 * no password is saved under "pass" in "Prefs", and EnterPass once one is.
 */
package com.synelia.raad3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash routes to MainActivity, or to EnterPass once a password is saved. */
@RunWith(RobolectricTestRunner.class)
public class SplashMainTest {

    private String screenAfterSplash() {
        SplashMain splash = Robolectric.setupActivity(SplashMain.class);
        // Idling the main looper for 1600 ms lets the splash's delayed start happen; without it no
        // activity would be queued yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensMainWithoutPasswordAndEnterPassWithOne() {
        assertEquals(MainActivity.class.getName(), screenAfterSplash());

        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE)
                .edit().putString("pass", "1234").commit();
        assertEquals(EnterPass.class.getName(), screenAfterSplash());
    }
}
