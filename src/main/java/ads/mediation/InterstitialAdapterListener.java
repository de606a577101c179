/*
 * Deprecated callbacks by which an interstitial adapter reports clicks, closing, leaving the app,
 * loading, opening and show failures, each naming its MediationInterstitialAdapter.
 */
package ads.mediation;

import c.e0_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface InterstitialAdapterListener {
    void onAdClicked(@e0_2 MediationInterstitialAdapter adapter);

    void onAdClosed(@e0_2 MediationInterstitialAdapter adapter);

    void onAdLeftApplication(@e0_2 MediationInterstitialAdapter adapter);

    void onAdLoaded(@e0_2 MediationInterstitialAdapter adapter);

    void onAdOpened(@e0_2 MediationInterstitialAdapter adapter);

    /** 通知 AdError */
    void onAdFailedToShow(@e0_2 MediationInterstitialAdapter adapter, @e0_2 AdError error);

    /**
     * Load failures here arrive only as an integer code; AdError is used for show failures.
     */
    @Deprecated
    void onAdFailedToLoadWithCode(
            @e0_2 MediationInterstitialAdapter adapter, int errorCode);
}
