/* Stand-in for the Mobile Ads SDK (not served by any registry; an ad service is not rebuilt). */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the stand-in's answers to the main looper, after the caller's call has returned. */
public final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    /** Reports shown, then dismissed, to the callback that is set when the answer runs. */
    public static void showFullScreen(FullScreenAd ad, Runnable beforeDismissal) {
        post(() -> {
            FullScreenContentCallback callback = ad.getFullScreenContentCallback();
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (beforeDismissal != null) beforeDismissal.run();
            callback = ad.getFullScreenContentCallback();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** What the three full-screen ads share. */
    public abstract static class FullScreenAd {
        private FullScreenContentCallback callback;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }
    }
}
