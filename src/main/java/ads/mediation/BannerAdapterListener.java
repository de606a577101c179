/*
 * Deprecated callbacks through which a banner adapter reports clicks, closing, loading, opening,
 * impressions, app events and load failures, each call naming the MediationBannerAdapter it
 * concerns.
 */
package ads.mediation;

import c.e0_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface BannerAdapterListener {
    void onAdClicked(@e0_2 MediationBannerAdapter adapter);
    void onAdClosed(@e0_2 MediationBannerAdapter adapter);
    void onAdLoaded(@e0_2 MediationBannerAdapter adapter);
    void onAdOpened(@e0_2 MediationBannerAdapter adapter);

    /** 使用 AdError 进行通知 */
    void onAdFailedToLoad(@e0_2 MediationBannerAdapter adapter, @e0_2 AdError error);

    /**
     * Integer-code failure report, kept beside the AdError variant above.
     */
    @Deprecated
    void onAdFailedToLoadWithCode(
            @e0_2 MediationBannerAdapter adapter, int errorCode);

    void onAdImpression(@e0_2 MediationBannerAdapter adapter);

    void onAppEvent(
            @e0_2 MediationBannerAdapter adapter,
            @e0_2 String name,
            @e0_2 String info);
}
