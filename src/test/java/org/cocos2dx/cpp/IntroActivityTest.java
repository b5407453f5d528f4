/*
 * Checks that IntroActivity, once created, waits two seconds on the main looper before starting
 * AppActivity and finishing itself.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void splashStartsAppActivityAfterTwoSeconds() {
        // Only create() is driven, so the delayed start is expected to be scheduled during
        // onCreate.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).create().get();
        ShadowActivity shadowActivity = shadowOf(activity);

        // 1999 ms is one short of the delay, so nothing may have started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowActivity.getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The one extra millisecond reaches 2000 ms and runs the posted start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(AppActivity.class.getName(), shadowActivity.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
