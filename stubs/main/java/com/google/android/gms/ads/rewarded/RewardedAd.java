// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what AdAllMakes calls.
// Every load succeeds; showing reports the ad shown, the reward earned, then the ad dismissed, on the
// main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String m_AdUnitId;
    private FullScreenContentCallback m_Callback;

    private RewardedAd(String adUnitId) {
        m_AdUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
        final RewardedAd ad = new RewardedAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        m_Callback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        Log.d("Ads", "rewarded ad shown: " + m_AdUnitId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(m_Callback::onAdShowedFullScreenContent);
        handler.post(() -> rewardListener.onUserEarnedReward(new RewardItem()));
        handler.post(m_Callback::onAdDismissedFullScreenContent);
    }
}
