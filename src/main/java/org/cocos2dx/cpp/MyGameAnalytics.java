/*
 * Turns game progression and custom key/value events into Firebase Analytics events. Create must
 * run first, because it stores the FirebaseAnalytics instance that every logging method uses.
 * ProgressionEvent maps status 1 to a "Start" event, 2 to "Fail", and 3 to a pair of completion
 * and star-score events named after the stage type; any other status logs nothing. sendErrorEvent,
 * BusinessEvent, ResourceEvnet and setBuildName have empty bodies and do nothing.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyGameAnalytics {
    public AppActivity m_Activity;

    private FirebaseAnalytics mFirebaseAnalytics = null;
    
    /**
     * gameKey and secretKey are accepted but never stored or used.
     */
    public void Create(AppActivity act, String gameKey, String secretKey, FirebaseAnalytics firebaseAnalytics) {
        m_Activity = act;

        mFirebaseAnalytics = firebaseAnalytics;
    }


    public void ProgressionEvent( final int status, final String progression01, final String progression02,final String progression03,int stagenumber,int starcount)
    {
        Log.d("gameanalytics", "### ProgressionEvent ###");

        // Statuses 1 and 2 pass the three progression strings through unchanged; only the event
        // name differs.
        if(status == 1)
        {
            Bundle params = new Bundle();
            params.putString("progression01", progression01);
            params.putString("progression02", progression02);
            params.putString("progression03", progression03);
            mFirebaseAnalytics.logEvent("Start", params);
        }
        else if(status == 2)
        {
            Bundle params = new Bundle();
            params.putString("progression01", progression01);
            params.putString("progression02", progression02);
            params.putString("progression03", progression03);
            mFirebaseAnalytics.logEvent("Fail", params);
        }
        else if(status == 3)
        {
            // Example: stagenumber 2, progression02 "A", progression03 "7", starcount 3 logs
            // "Complete_OneLine" with progression01 "A_7" and progression02 3. It then logs
            // "Starscore_OneLine" with the caller's progression01 and the same star count.
            Bundle params = new Bundle();
            params.putString("progression01", progression02+"_"+progression03);

            params.putInt("progression02", starcount);

            // These names are used for any stagenumber outside 0 to 3.
            String EventName01 = "Complete_4";
            String EventName02 = "Starscore_4";

            if(stagenumber == 0) {
                 EventName01 = "Complete_NumberLink";
                 EventName02 = "Starscore_NumberLink";
            }
            else if(stagenumber == 1) {
                EventName01 = "Complete_HexaPuzzle";
                EventName02 = "Starscore_HexaPuzzle";
            }
            else if(stagenumber == 2) {
                EventName01 = "Complete_OneLine";
                EventName02 = "Starscore_OneLine";
            }
            else if(stagenumber == 3) {
                EventName01 = "Complete_AllLight";
                EventName02 = "Starscore_AllLight";
            }

            mFirebaseAnalytics.logEvent(EventName01, params);   // Level complete event

            Bundle params_02 = new Bundle();

            params_02.putString("progression01", progression01);
            params_02.putInt("progression02", starcount);

            mFirebaseAnalytics.logEvent(EventName02, params_02);
        }

    }


    public void sendErrorEvent(final int severity, final String message)
    {

    }

    public void BusinessEvent(String SKU, int prize, String name, String type, String cartType, String receipt, String signature)
    {
    }

    public void ResourceEvnet(int flowType, String currency, int amount, String itemType, String itemId)
    {

    }

    public void setBuildName(String buildName) {

    }

    /**
     * "Empty" in vstring02 drops both the second and the third pair, because vstring03 is checked
     * only when the second pair is kept. The first pair is always added. A null vstring02 throws
     * NullPointerException at equals.
     */
    public void FirebaseAnalyticsSendLog( String EventName, String vstring01, String value01, String vstring02, String value02, String vstring03, String value03)
    {
        Log.d("FirebaseAnalytics", "### FirebaseAnalyticsSendLog ### " + vstring01+ " "+ value01+ " "+vstring02+ " "+value02+ " "+vstring03+ " "+value03);
        Bundle params = new Bundle();
        params.putString(vstring01, value01);

        if(vstring02.equals("Empty") == false) {
            params.putString(vstring02, value02);

            if(vstring03.equals("Empty") == false) {
                params.putString(vstring03, value03);
            }
        }

        mFirebaseAnalytics.logEvent(EventName, params);
    }

    /**
     * Logs an event with a single integer parameter.
     */
    public void FirebaseAnalyticsSendLogInt( String EventName, String vstring01, int value01)
    {
        Bundle params = new Bundle();

        params.putInt(vstring01, value01);

        mFirebaseAnalytics.logEvent(EventName, params);
    }

}
