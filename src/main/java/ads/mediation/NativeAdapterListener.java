/*
 * Deprecated callbacks through which a native adapter reports clicks, closing, dismissal,
 * impressions, leaving the app, opening, and load success or failure, each naming its
 * MediationNativeAdapter.
 */
package ads.mediation;

import c.e0_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

@Deprecated
public interface NativeAdapterListener {
    void onAdClicked(
            @e0_2 MediationNativeAdapter adapter);
    void onAdClosed(
            @e0_2 MediationNativeAdapter adapter);
    void onAdFailedToLoad(@e0_2 MediationNativeAdapter adapter, @e0_2 AdError error);
    void onAdImpression(@e0_2 MediationNativeAdapter adapter);

    void onAdWillDismiss(@e0_2 MediationNativeAdapter adapter);

    /**
     * Integer-code variant of the AdError failure report above.
     */
    @Deprecated
    void onAdFailedToLoadWithCode(
            @e0_2 MediationNativeAdapter adapter, int errorCode);

    void onAdLeftApplication(
            @e0_2 MediationNativeAdapter adapter);
    /**
     * Load success comes in three forms: assets alone, assets plus a unified asset version string,
     * or a NativeAdData object.
     */
    void onAdLoaded(@e0_2 MediationNativeAdapter adapter, @e0_2 x1.e_2 assets);

    void onAdLoadedWithAssets(
            @e0_2 MediationNativeAdapter adapter,
            @e0_2 x1.e_2 assets,
            @e0_2 String unifiedNativeAssetVersion);

    void onAdLoadedWithData( @e0_2 MediationNativeAdapter adapter, @e0_2 NativeAdData data);

    void onAdOpened(@e0_2 MediationNativeAdapter adapter);
}
