/*
 * Receives the outcome of the rewarded ad load started by AdPromptListener and closes its loading
 * dialog either way. A failure shows a toast and downloads nothing; a success shows the ad.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.LoadingDialog;

class RewardedAdLoadListener extends RewardedAdLoadCallback {

    public final AdPromptListener prompt;
    public final LoadingDialog loadingDialog;

    public RewardedAdLoadListener(AdPromptListener adPromptListener, LoadingDialog loadingDialog) {
        this.prompt = adPromptListener;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Toast.makeText(prompt.activity.hostActivity, "Try Again Later", Toast.LENGTH_SHORT).show();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Attached before show() so it is in place when the ad closes; at that point it reads
        // rewardGranted, which RewardEarnedListener may set while the ad is on screen.
        rewardedAd.setFullScreenContentCallback(new AdDismissCallback(this));
        rewardedAd.show(prompt.activity.hostActivity, new RewardEarnedListener(this));
    }
}
