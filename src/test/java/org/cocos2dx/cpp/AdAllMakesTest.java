/*
 * Drives the AdAllMakes instance that AppActivity creates and checks the banner's visibility, both
 * interstitials and the rewarded video. It reads the lines they log and the reward codes that
 * ShadowAdAllMakes records. Ad callbacks are posted to the main looper, so a test either idles it
 * or runs a fixed number of tasks to stop just after a dismissal, while the reload is still
 * queued.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.daltatia.allightflowpuzzle.gp.R;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.shadows.ShadowAdAllMakes;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAllMakesTest {

    /** The tags that AdAllMakes logs under. */
    private static final String[] ADMOB = {"admob", "TAG"};
    private static final String NOT_READY = "The interstitial ad wasn't ready yet.";

    private AppActivity m_Activity;
    private AdAllMakes m_Ads;

    @Before
    public void startApp() {
        m_Activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        m_Ads = AppActivity.m_AdAllMakes;
        ShadowLog.clear();
        // s_RewardCodes is static and outlives each test, so it is emptied here along with the
        // start-up log.
        ShadowAdAllMakes.s_RewardCodes.clear();
    }

    /** What was logged under the given tags since the last clear. */
    private static List<String> adLog(String... tags) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (List.of(tags).contains(item.tag)) {
                messages.add(item.msg);
            }
        }
        // Clearing as it reads makes each call return only what happened since the previous call;
        // tests also call it just to discard lines.
        ShadowLog.clear();
        return messages;
    }

    private static void runTasks(int count) {
        for (int i = 0; i < count; i++) {
            // Runs exactly count queued tasks and leaves the rest pending. The ad classes post
            // shown, then dismissed (with the reward between them for rewarded ads), and the
            // dismissal queues the reload behind those.
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    @Test
    public void bannerShowsHidesAndStaysHiddenForGood() {
        AdView banner = AppActivityTest.banner(m_Activity);

        m_Ads.Banner_Visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
        m_Ads.Banner_InVisible();
        assertEquals(View.GONE, banner.getVisibility());
        m_Ads.Banner_Visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // After Banner_Hide, Banner_Visible no longer brings the banner back.
        m_Ads.Banner_Hide();
        assertEquals(View.GONE, banner.getVisibility());
        m_Ads.Banner_Visible();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void stageListInterstitialShowsThenReloads() {
        m_Ads.Show_Admob_noReward();
        shadowOf(getMainLooper()).idle();
        // The dismissal loads the next ad, so the second show below behaves the same way.
        assertEquals(List.of("The ad was shown.", "The ad was dismissed.", "onAdLoaded"), adLog(ADMOB));

        m_Ads.Show_Admob_noReward();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("The ad was shown.", "The ad was dismissed.", "onAdLoaded"), adLog(ADMOB));
    }

    @Test
    public void stageListInterstitialNotLoadedOnlyRequestsOne() {
        m_Ads.Show_Admob_noReward();
        runTasks(2);    // shown, dismissed: the reload is still pending
        adLog(ADMOB);

        m_Ads.Show_Admob_noReward();
        shadowOf(getMainLooper()).idle();
        // The first onAdLoaded is the reload queued before this show; the second is the single
        // load that the not-ready show requests.
        assertEquals(List.of(NOT_READY, "onAdLoaded", "onAdLoaded"), adLog(ADMOB));
    }

    @Test
    public void resumeInterstitialShowsThenReloadsItself() {
        String resumeAd = m_Activity.getString(R.string.admob_Interstitial_resume);
        for (int i = 0; i < 2; i++) {
            m_Ads.Show_Admob_noReward_Resume();
            shadowOf(getMainLooper()).idle();
            // Each pass shows the resume ad and its dismissal requests it again, so the second
            // pass finds it ready.
            assertEquals(List.of("interstitial shown: " + resumeAd, "interstitial requested: " + resumeAd), adLog("Ads"));
        }
    }

    @Test
    public void resumeInterstitialNotLoadedRequestsTheResumeAd() {
        m_Ads.Show_Admob_noReward_Resume();
        runTasks(2);    // shown, dismissed: the reload is still pending
        adLog("Ads");

        m_Ads.Show_Admob_noReward_Resume();
        // No idle is needed because InterstitialAd.load logs the request at once; no "shown" line
        // appears because the ad was not loaded yet.
        assertEquals(List.of("interstitial requested: " + m_Activity.getString(R.string.admob_Interstitial_resume)), adLog("Ads"));
    }

    @Test
    public void rewardedVideoRewardReachesTheNativeGame() {
        assertTrue(m_Ads.m_bIsRewardAdmob);

        m_Ads.Show_Admob_Reward();
        // The flag drops to false as soon as the ad is shown and is true again only after the
        // reload has landed.
        assertFalse(m_Ads.m_bIsRewardAdmob);
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of(3), ShadowAdAllMakes.s_RewardCodes);
        assertTrue(m_Ads.m_bIsRewardAdmob);
    }

    @Test
    public void rewardedVideoNotLoadedGrantsNothingAndLoads() {
        m_Ads.Show_Admob_Reward();
        runTasks(3);    // shown, reward, dismissed: the reload is still pending
        assertFalse(m_Ads.m_bIsRewardAdmob);
        adLog(ADMOB);

        m_Ads.Show_Admob_Reward();
        shadowOf(getMainLooper()).idle();

        // The single 3 comes from the first show, whose reward task ran inside runTasks(3); the
        // second, not-ready show adds none.
        assertEquals(List.of(3), ShadowAdAllMakes.s_RewardCodes);
        assertEquals(List.of("The rewarded interstitial ad wasn't ready yet.", "Ad was loaded RewardVideo.", "Ad was loaded RewardVideo."), adLog(ADMOB));
        assertTrue(m_Ads.m_bIsRewardAdmob);
    }
}
