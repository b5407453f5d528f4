package org.cocos2dx.cpp;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: sets going the ads, analytics and reminder helpers, kept in static fields
 * so the native game reaches them through JNI.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AdAllMakes m_AdAllMakes = null;
    public static MyGameAnalytics m_GameAnalytics = null;
    public static MyNorification m_Norification = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m_AdAllMakes = new AdAllMakes();
        m_AdAllMakes.Init_Ads(this);

        // The game analytics keys are not used by Create.
        m_GameAnalytics = new MyGameAnalytics();
        m_GameAnalytics.Create(this, null, null, FirebaseAnalytics.getInstance(this));

        m_Norification = new MyNorification();
        m_Norification.Create(this, this);
    }
}
