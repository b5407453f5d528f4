// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what AdAllMakes calls.
// Every load succeeds; showing reports the ad shown, then dismissed, on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private final String m_AdUnitId;
    private FullScreenContentCallback m_Callback;

    private InterstitialAd(String adUnitId) {
        m_AdUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback loadCallback) {
        Log.d("Ads", "interstitial requested: " + adUnitId);
        final InterstitialAd ad = new InterstitialAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        m_Callback = callback;
    }

    public void show(Activity activity) {
        Log.d("Ads", "interstitial shown: " + m_AdUnitId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(m_Callback::onAdShowedFullScreenContent);
        handler.post(m_Callback::onAdDismissedFullScreenContent);
    }
}
