// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only what AdAllMakes calls.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
