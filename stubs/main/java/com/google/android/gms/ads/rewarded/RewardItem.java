// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what AdAllMakes calls.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    private final int m_Amount;
    private final String m_Type;

    RewardItem(int amount, String type) {
        m_Amount = amount;
        m_Type = type;
    }

    public int getAmount() {
        return m_Amount;
    }

    public String getType() {
        return m_Type;
    }
}
