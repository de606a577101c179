/*
 * Extends AdEventListener for rewarded ads with show-failure and message failure reports, video
 * completion, reward listener registration and show.
 */
package ads.mediation;

import c.e0_2;

import com.google.android.gms.ads.AdError;

public interface RewardedListener extends AdEventListener {
    void onAdFailedToShow(@e0_2 AdError error);

    @Deprecated void onAdFailedToLoadWithMessage(@e0_2 String message);

    void onRewardedVideoCompleted();

    void setRewardListener(@e0_2 com.google.android.gms.ads.rewarded.b_2 rewardListener);

    void show();
}
