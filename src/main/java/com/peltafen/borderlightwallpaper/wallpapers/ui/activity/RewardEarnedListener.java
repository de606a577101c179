package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import com.google.android.gms.ads.rewarded.RewardItem;

import u1.s_2;

/**
 * Only records the reward. The download itself starts from AdDismissCallback, not here.
 */
class RewardEarnedListener implements s_2 {

    public final RewardedAdLoadListener callback;

    public RewardEarnedListener(RewardedAdLoadListener rewardedAdLoadListener) {
        this.callback = rewardedAdLoadListener;
    }

    @Override
    public final void d(RewardItem rewardItem) {
        this.callback.prompt.activity.rewardGranted = true;
    }
}
