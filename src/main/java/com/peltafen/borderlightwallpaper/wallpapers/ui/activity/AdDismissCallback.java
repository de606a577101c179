package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reads rewardGranted, which RewardEarnedListener sets, and passes the share choice on to
 * startDownload.
 */
class AdDismissCallback extends FullScreenContentCallback {

    public final RewardedAdLoadListener callback;

    public AdDismissCallback(RewardedAdLoadListener rewardedAdLoadListener) {
        this.callback = rewardedAdLoadListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Download only if the user earned the reward.
        if (callback.prompt.activity.rewardGranted) {
            callback.prompt.activity.startDownload(this.callback.prompt.showAfterReward);
        }
    }
}
