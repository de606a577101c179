/*
 * Keeps one shared interstitial in static state and loads it with the activity most recently
 * passed to the constructor. Loading starts with the primary id; a failure switches to the
 * fallback id, and a fallback failure switches back, so the two alternate until one loads. Each
 * loaded ad gets a content callback that reloads its own id after a dismissal or a click.
 * showInterstitialIfReady spaces out shows by comparing a static call counter with the stored
 * adscount.
 */
package com.peltafen.borderlightwallpaper.AdsManager;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAds {

    /**
     * Static and overwritten by each new instance, so every later load uses the last activity
     * passed in.
     */
    private static Activity activity;
    private static InterstitialAd interstitialAd;
    /**
     * Calls counted since the last time the interval was reached; it goes back to 0 whenever it
     * matches adscount.
     */
    private static int showCount;


    public InterstitialAds(Activity activity) {
        InterstitialAds.activity = activity;
        loadPrimaryInterstitial();
    }

    public static void loadPrimaryInterstitial() {
        try {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(activity, new AdsPreferences().getGglInterstitial(), request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // The other id is tried immediately, with no delay between attempts.
                    loadFallbackInterstitial();
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    // Each newly loaded ad replaces the one held; its callback then reloads from
                    // the primary id.
                    setInterstitialAd(ad);
                    getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            loadPrimaryInterstitial();
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            loadPrimaryInterstitial();
                        }
                    });
                }
            });
        } catch (Exception e) {
            loadFallbackInterstitial();
        }
    }

    public static void loadFallbackInterstitial() {
        try {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(activity, new AdsPreferences().getGglInterstitial1(), request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadPrimaryInterstitial();
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    setInterstitialAd(ad);
                    getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            loadFallbackInterstitial();
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            loadFallbackInterstitial();
                        }
                    });
                }
            });
        } catch (Exception e) {
            loadPrimaryInterstitial();
        }
    }

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static InterstitialAd setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
        return interstitialAd;
    }

    public static void showInterstitialIfReady(Activity activity) {
        // The counter is incremented before the check. With adscount 3, calls one and two only
        // count, and the third shows the ad and resets the counter to 0. An adscount of 0 or less
        // is never matched, because the counter is at least 1 when it is compared.
        showCount++;
        try {
            if (new AdsPreferences().getAdsCount() == showCount) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    // A new primary load starts right after show() returns, and it replaces the
                    // held ad when it completes.
                    loadPrimaryInterstitial();
                    showCount = 0;
                } else {
                    // No ad is ready, so loading restarts with this activity and the count
                    // starts again.
                    new InterstitialAds(activity);
                    showCount = 0;
                }

            }
        } catch (Exception e) {
        }

    }
}
