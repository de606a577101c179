package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.peltafen.borderlightwallpaper.AdsManager.AdsPreferences;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.LoadingDialog;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.WatchVideoListener;

import com.google.android.gms.ads.AdRequest;

/**
 * Runs when the user agrees to watch a video in PremiumDialog. showAfterReward is carried through
 * to startDownload, so a share request still shares after the download.
 */
class AdPromptListener implements WatchVideoListener {

    public final WallpaperPreviewActivity activity;
    public final boolean showAfterReward;

    public AdPromptListener(WallpaperPreviewActivity wallpaperPreviewActivity, boolean showAfterReward) {
        this.activity = wallpaperPreviewActivity;
        this.showAfterReward = showAfterReward;
    }

    @Override
    public final void onWatchVideo() {
        LoadingDialog loadingDialog = new LoadingDialog(activity.hostActivity);
        // The loading dialog stays up until RewardedAdLoadListener reports either a load or a
        // failure.
        loadingDialog.show();

        RewardedAd.load(activity.hostActivity, new AdsPreferences().getGglRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadListener(this, loadingDialog));
    }
}
