/*
 * Checks the events MyGameAnalytics sends to FirebaseAnalytics. They are read back from the "FA"
 * log, where logEvent writes each event with its keys sorted and its string values quoted.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyGameAnalyticsTest {

    private MyGameAnalytics m_Analytics;

    @Before
    public void startApp() {
        // Only the static helper is needed, so the activity itself is not kept.
        Robolectric.buildActivity(AppActivity.class).setup();
        m_Analytics = AppActivity.m_GameAnalytics;
    }

    /** The events that reached Firebase Analytics, as its stand-in logs them. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void progressionEventsByStatusAndMode() {
        m_Analytics.ProgressionEvent(1, "World1", "12", "3", 0, 0);
        m_Analytics.ProgressionEvent(2, "World1", "12", "3", 0, 0);
        // No expected line is added for status 4, so it must log nothing.
        m_Analytics.ProgressionEvent(4, "World1", "12", "3", 0, 0);
        String[] modes = {"NumberLink", "HexaPuzzle", "OneLine", "AllLight", "4", "4"};
        List<String> expected = new ArrayList<>(List.of(
                "logEvent Start progression01=\"World1\" progression02=\"12\" progression03=\"3\"",
                "logEvent Fail progression01=\"World1\" progression02=\"12\" progression03=\"3\""));
        for (int stagenumber = 0; stagenumber < modes.length; stagenumber++) {
            // Status 3 logs Complete and Starscore named by stagenumber. Complete joins the third
            // and fourth arguments as "12_3", Starscore keeps "World1", and both carry the last
            // argument as an int, so 2 appears unquoted. Stagenumbers 4 and 5 both give the suffix
            // 4.
            m_Analytics.ProgressionEvent(3, "World1", "12", "3", stagenumber, 2);
            expected.add("logEvent Complete_" + modes[stagenumber] + " progression01=\"12_3\" progression02=2");
            expected.add("logEvent Starscore_" + modes[stagenumber] + " progression01=\"World1\" progression02=2");
        }
        assertEquals(expected, events());
    }

    @Test
    public void customEventsKeepPairsUpToTheFirstEmpty() {
        m_Analytics.FirebaseAnalyticsSendLog("Shop", "a", "1", "b", "2", "c", "3");
        // A key of "Empty" ends the event's parameters there; that pair and every pair after it
        // are dropped, as the third call shows.
        m_Analytics.FirebaseAnalyticsSendLog("Shop", "a", "1", "b", "2", "Empty", "3");
        m_Analytics.FirebaseAnalyticsSendLog("Shop", "a", "1", "Empty", "2", "c", "3");
        m_Analytics.FirebaseAnalyticsSendLogInt("Coins", "amount", 50);
        assertEquals(List.of(
                "logEvent Shop a=\"1\" b=\"2\" c=\"3\"",
                "logEvent Shop a=\"1\" b=\"2\"",
                "logEvent Shop a=\"1\"",
                "logEvent Coins amount=50"), events());
    }
}
