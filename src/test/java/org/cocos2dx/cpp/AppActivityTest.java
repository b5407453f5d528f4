/*
 * Starts AppActivity and checks that its helpers set up a notification channel and a hidden banner
 * pinned to the bottom of the screen; banner() is shared with AdAllMakesTest.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The banner that AdAllMakes adds to the activity's content, in its own overlay. */
    static AdView banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view, so it relies on the banner's overlay being
        // added after everything else; the AdView is that overlay's first child.
        ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return (AdView) overlay.getChildAt(0);
    }

    @Test
    public void startSetsHelpersGoing() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notificationManager.getNotificationChannel("channel_id"));

        AdView banner = banner(activity);
        assertEquals(View.GONE, banner.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        // getRules is indexed by verb, and RelativeLayout.TRUE marks a rule set without an anchor
        // view.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }
}
