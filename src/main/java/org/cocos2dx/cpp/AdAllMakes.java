/*
 * Sets up the Google Mobile Ads SDK for one activity and manages a bottom banner, two separate
 * interstitial ads and a rewarded ad. Init_Ads must run first: it stores the activity and starts
 * SDK initialization, and only its completion callback creates the banner and issues the first
 * load for each full-screen ad. Each full-screen ad lives in a field that is non-null only while a
 * loaded ad is waiting. The show methods run on the UI thread and either show that ad or start a
 * new load. Dismissal or a failed show clears the field and loads a replacement. A rewarded view
 * is reported to native code through RewardTypeCall.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.daltatia.allightflowpuzzle.gp.R;

import java.util.Map;

public class AdAllMakes {

	public static Activity m_StaticActivity = null;
	/**
	 * The instance last passed through Init_Ads; the SDK completion callback calls the load
	 * methods through it.
	 */
	private static AdAllMakes s_Admob = null;
	private AdView adView = null;
	private RewardedAd mRewardedVideoAd;
	private Activity m_Activity = null;

	public AdRequest.Builder adRequestBuilder;

	/**
	 * Latch for the banner: Banner_Hide sets it false and nothing in this class sets it back to
	 * true, so after Banner_Hide, Banner_Visible no longer shows the banner.
	 */
	public boolean m_bIsBannerShow = true;
	/**
	 * True once a rewarded ad has loaded, and set false just before that ad is shown.
	 */
	public boolean m_bIsRewardAdmob = false;


	/**
	 * Filled by fnAdmobInterstitialInit's load callback and shown by Show_Admob_noReward; it uses
	 * a different ad unit from mInterstitialAdResume below.
	 */
	private InterstitialAd mInterstitialAd;
	private InterstitialAd mInterstitialAdResume;

	public void Init_Ads(final Activity activity) {
		m_Activity = activity;
		m_StaticActivity = activity;
		s_Admob = this;
		// Every ad load waits for this completion callback, so show calls made before it fires
		// find null ads and trigger loads of their own.
		MobileAds.initialize(m_Activity, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

				// Only logs each mediation adapter's status; nothing below depends on it.
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
				for (String adapterClass : statusMap.keySet()) {
					AdapterStatus status = statusMap.get(adapterClass);
					Log.d("MyApp", String.format(
							"Adapter name: %s, Description: %s, Latency: %d",
							adapterClass, status.getDescription(), status.getLatency()));
				}

				Log.d("admob", "### ads init complete ###");

				// Each init call only starts an asynchronous request, so these four loads run side
				// by side and finish in any order.
				s_Admob.fnADmobBannerInit();
				s_Admob.fnAdmobInterstitialInit();
				s_Admob.fnAdmobInterstitialResumeInit();
				s_Admob.fnRewardVideoInit();

				Log.d("admob", "### ads init complete end ###");
			}
		});
	}

	//---------------------------------------------------------------------------------------------
	// Banner ads
	//---------------------------------------------------------------------------------------------
	void fnADmobBannerInit() {
		// The banner starts hidden and appears only when Banner_Visible is called.
		adView = new AdView(m_Activity);
		adView.setVisibility(View.GONE);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
			}

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdOpened() {
			}
		});

		// Spans the full screen width at a fixed height of 50 dp.
		adView.setAdSize(new AdSize(
				AdSize.FULL_WIDTH, 50));
		adView.setAdUnitId(m_Activity.getString(R.string.admob_banner));

		// Kept in a public field; the banner's own request is built from it right below.
		adRequestBuilder = new AdRequest.Builder();

		// The view is attached to the layout before loadAd, so a loaded banner already has a place
		// on screen and only its visibility changes later.
		addToRootView(m_Activity, adView, "bottom");
		adView.loadAd(adRequestBuilder.build());
	}


	/**
	 * Wraps the view in a new full-screen RelativeLayout laid over the activity's content with
	 * addContentView. The position string is matched case-insensitively, so "BOTTOM" also aligns
	 * to the bottom centre. Each call adds one more overlay layer.
	 */
	private static void addToRootView(final Activity activity, final View viewObject, String position) {
		RelativeLayout relativeLayout = new RelativeLayout(activity);
		activity.addContentView(relativeLayout,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		if ("top".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if ("bottom".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if ("right".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
		} else if ("left".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
		} else if ("center".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		} else if ("top_left".equalsIgnoreCase(position) || "left_top".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if ("top_right".equalsIgnoreCase(position) || "right_top".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if ("bottom_left".equalsIgnoreCase(position) || "left_bottom".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if ("bottom_right".equalsIgnoreCase(position) || "right_bottom".equalsIgnoreCase(position)) {
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			// Any unrecognised position, including null, falls back to top-centre.
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		relativeLayout.addView(viewObject, layoutParam);
		// The full-screen overlay does not take focus itself.
		relativeLayout.setFocusable(false);
	}


	/**
	 * The pause, resume and destroy hooks have empty bodies and do nothing.
	 */
	public void onPauseRewardAD() {

	}

	public void onResumeRewardAD() {

	}

	public void onDestroyRewardAD() {
	}

	/**
	 * Starts an asynchronous rewarded-ad load; the result arrives only in the callback. Every call
	 * sends a new request whatever the current state.
	 */
	private void fnRewardVideoInit() {
		AdRequest adRequest = new AdRequest.Builder().build();
		RewardedAd.load(m_Activity, m_Activity.getString(R.string.admob_rewarded_video), adRequest, new RewardedAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d("admob", loadAdError.getMessage());
				Log.d("admob", "Ad was onAdFailedToLoad RewardVideo2.");
				// No retry happens here; the next Show_Admob_Reward call finds null and starts a
				// new load.
				mRewardedVideoAd = null;
			}

			@Override
			public void onAdLoaded(RewardedAd rewardedAd) {
				mRewardedVideoAd = rewardedAd;
				m_bIsRewardAdmob = true;
				Log.d("admob", "Ad was loaded RewardVideo.");
			}
		});
	}


	/**
	 * Needs Init_Ads to have run, because it posts through m_Activity.
	 */
	public void Show_Admob_Reward() {

		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("Admob", "### Show_Admob_Reward in ###");

				Log.d("OpenBiddingTest", "Show_Admob_Reward 1.");

				// If nothing is loaded, the call only starts a load and returns: no ad is shown
				// and no reward code is sent, so the game must call again later.
				if (mRewardedVideoAd == null) {
					Log.d("admob", "The rewarded interstitial ad wasn't ready yet.");
					fnRewardVideoInit();
					return;
				}

				// The callback is attached to this particular ad just before it is shown, so each
				// newly loaded ad gets its own handlers.
				mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdShowedFullScreenContent() {
						Log.d("admob", "onAdShowedFullScreenContent");
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						Log.d("admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
						mRewardedVideoAd = null;
						fnRewardVideoInit();
					}

					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						// Make sure to set your reference to null so you don't
						// show it a second time.
						mRewardedVideoAd = null;

						Log.d("admob", "onAdDismissedFullScreenContent");

						fnRewardVideoInit();
					}
				});

				// Cleared before show, so the flag reads false for the whole time the ad is on
				// screen and until the next load succeeds.
				m_bIsRewardAdmob = false;
				mRewardedVideoAd.show(m_Activity, new OnUserEarnedRewardListener() {
					@Override
					public void onUserEarnedReward(RewardItem rewardItem) {
						Log.d("admob", "The user earned the reward.");

						// The reward goes to native code with the fixed code 3; the amount and
						// type from the ad are not passed on.
						mRewardedVideoAd = null;
						RewardTypeCall(3);
					}
				});

			}
		});
	}


	/**
	 * The full-screen callback is attached as soon as an ad loads, so every loaded interstitial
	 * reloads itself after being dismissed or failing to show.
	 */
	public void fnAdmobInterstitialInit() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(m_Activity, m_Activity.getString(R.string.admob_Interstitial_stage_list), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
						Log.i("admob", "onAdLoaded");
						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd = null;
								Log.d("admob", "The ad was dismissed.");

								// Reloading right after dismissal keeps an ad ready for the next
								// Show_Admob_noReward.
								fnAdmobInterstitialInit();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd = null;
								Log.d("admob", "The ad failed to show.");

								fnAdmobInterstitialInit();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								Log.d("admob", "The ad was shown.");
							}
						});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						Log.i("admob", loadAdError.getMessage());
						// After a failed load there is no automatic retry; the next
						// Show_Admob_noReward call starts one.
						mInterstitialAd = null;
					}
				});
	}

	/**
	 * If the ad is loaded it is shown; otherwise a load starts and nothing is shown on this call.
	 */
	public void Show_Admob_noReward() {
		//이제 함수가 호출될때마다 팝업이 뜨게 되는데 한번만 뜨게 하려면 로드 상태를 체크해서
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mInterstitialAd != null) {
					mInterstitialAd.show(m_Activity);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
					fnAdmobInterstitialInit();
				}
			}
		});

	}


	/**
	 * Same flow as fnAdmobInterstitialInit, but with its own ad unit and its own field, so the two
	 * interstitials load and show independently.
	 */
	public void fnAdmobInterstitialResumeInit() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(m_Activity, m_Activity.getString(R.string.admob_Interstitial_resume), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAdResume reference will be null until
						// an ad is loaded.
						mInterstitialAdResume = interstitialAd;
						Log.i("admob", "onAdLoaded");
						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAdResume = null;
								Log.d("admob", "The ad was dismissed.");

								fnAdmobInterstitialResumeInit();
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAdResume = null;
								Log.d("admob", "The ad failed to show.");

								fnAdmobInterstitialResumeInit();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								Log.d("admob", "The ad was shown.");
							}
						});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						Log.i("admob", loadAdError.getMessage());
						mInterstitialAdResume = null;
					}
				});
	}

	/**
	 * Shows the resume interstitial if loaded, otherwise requests one and returns without
	 * showing anything.
	 */
	public void Show_Admob_noReward_Resume() {
		//이제 함수가 호출될때마다 팝업이 뜨게 되는데 한번만 뜨게 하려면 로드 상태를 체크해서
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mInterstitialAdResume != null) {
					mInterstitialAdResume.show(m_Activity);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
					fnAdmobInterstitialResumeInit();
				}
			}
		});

	}


	/**
	 * Hides the banner and clears m_bIsBannerShow. It does nothing if called before the SDK
	 * callback has created adView.
	 */
	public void Banner_Hide() {
		if (adView != null) {
			m_Activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adView.setVisibility(View.GONE);
					m_bIsBannerShow = false;
				}
			});
		}
	}


	/**
	 * Hides the banner but leaves m_bIsBannerShow alone, so a later Banner_Visible can show it
	 * again.
	 */
	public void Banner_InVisible() {
		if (adView != null) {
			m_Activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adView.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Shows the banner only if Banner_Hide has not cleared m_bIsBannerShow.
	 */
	public void Banner_Visible() {
		if (adView != null) {
			m_Activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(m_bIsBannerShow) {
						adView.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}


	/**
	 * Declared native, so its body comes from the app's native library. This class passes it only
	 * the code 3.
	 */
	public static native void RewardTypeCall(int code);


}
