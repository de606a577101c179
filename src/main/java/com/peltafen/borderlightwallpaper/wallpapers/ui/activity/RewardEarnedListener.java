/*
 * Sets the host activity's rewardGranted to true when the shown ad reports a reward; the item's
 * type and amount are ignored, so any reward unlocks the download.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import com.google.android.gms.ads.rewarded.RewardItem;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final RewardedAdLoadListener callback;

    public RewardEarnedListener(RewardedAdLoadListener rewardedAdLoadListener) {
        this.callback = rewardedAdLoadListener;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        this.callback.prompt.activity.rewardGranted = true;
    }
}
