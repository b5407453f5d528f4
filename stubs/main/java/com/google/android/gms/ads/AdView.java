// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what AdAllMakes calls.
// The banner is a plain grey bar of the ad size; loadAd reports the ad loaded on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdListener m_AdListener;
    private AdSize m_AdSize;
    private String m_AdUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setAdListener(AdListener listener) {
        m_AdListener = listener;
    }

    public void setAdSize(AdSize adSize) {
        m_AdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        m_AdUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("Ads", "banner loaded: " + m_AdUnitId);
            m_AdListener.onAdLoaded();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = m_AdSize.m_Width == AdSize.FULL_WIDTH ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(m_AdSize.m_Width * density);
        setMeasuredDimension(width, Math.round(m_AdSize.m_Height * density));
    }
}
