package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import u1.j_2;

/**
 * Reads rewardGranted, which RewardEarnedListener sets, and passes the share choice on to
 * setLoading.
 */
class AdDismissCallback extends j_2 {

    public final RewardedAdLoadListener callback;

    public AdDismissCallback(RewardedAdLoadListener rewardedAdLoadListener) {
        this.callback = rewardedAdLoadListener;
    }

    @Override
    public void b() {
        super.b();
        // Download only if the user earned the reward.
        if (callback.prompt.activity.rewardGranted) {
            callback.prompt.activity.setLoading(this.callback.prompt.showAfterReward);
        }
    }
}
