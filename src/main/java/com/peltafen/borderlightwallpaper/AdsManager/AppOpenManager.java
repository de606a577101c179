/*
 * Shows an app-open ad whenever the process comes to the foreground. The constructor registers for
 * every activity's lifecycle, to keep the activity in front in currentActivity, and for process
 * lifecycle events, whose ON_START reaches onStart through the matching adapter class. A load only
 * stores the ad and its load time. The ad is shown at the next foreground start if it is under
 * four hours old; otherwise a new load is requested. After a dismissal or a failed show the ad is
 * dropped and a fresh one is loaded.
 */
package com.peltafen.borderlightwallpaper.AdsManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppOpenManager";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Context for every load; the manager keeps it for as long as the manager itself lives.
     */
    private final Activity activity;
    /**
     * Static, so all instances share it: while one manager is showing an ad, none of them starts
     * another.
     */
    private static boolean isShowingAd = false;
    private long loadTime = 0;
    private Activity currentActivity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
        // The application reports every activity's lifecycle, so currentActivity follows the
        // activity in front.
        this.activity.getApplication().registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    // A failed load leaves appOpenAd null, so the next foreground start requests
                    // another one.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = buildAdRequest();
        AppOpenAd.load(
                activity, new AdsPreferences().getGglAppopen(), request,
                1,
                loadCallback);
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean isWithinHours(long hours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long milliseconds = hours * 60 * 60 * 1000;
        return dateDifference < milliseconds;
    }

    public boolean isAdAvailable() {
        // Loads finish in the background, so an ad that arrives after a start waits for the
        // following start to be shown.
        return appOpenAd != null && isWithinHours(4);
    }

    public void showAdIfReady() {
        if (isShowingAd || !isAdAvailable()) {
            Log.d(TAG, "Can not show ad.");
            loadAd();
            return;
        }
        Log.d(TAG, "Will show ad.");

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // Shown on the activity that last started or resumed, as tracked by the callbacks below.
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    /**
     * Process ON_START fires when the app's first activity starts, including the very first
     * launch; at that point no ad is held yet, so the call only begins a load.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfReady();
        Log.d(TAG, "onStart");
    }
}
