/*
 * Runs the launch sequence: offline, it shows a dialog whose only button closes the splash;
 * online, it sends one asynchronous config request keyed by the package name. The reply's first
 * entry is written to the shared ad preferences, the general interstitial preload starts, and then
 * one path is picked: an update prompt that stops there, the splash interstitial when its id is
 * non-empty, or else the app-open loader. Both ad paths lead to openHomeActivity, which also
 * finishes the splash. The loaders read their ad ids back from the preferences when they start, so
 * the ids must be committed before a loader runs. On failure or an empty reply, the ids stored by
 * an earlier run decide the path.
 */
package com.peltafen.borderlightwallpaper.Activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.peltafen.borderlightwallpaper.AdsManager.AdsPreferences;
import com.peltafen.borderlightwallpaper.AdsManager.AppOpenManager;
import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.HomeActivity;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import api.AdsData;
import api.AdsResponse;
import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launch screen. It fetches the remote ad configuration, stores it in AdsPreferences, then shows
 * either a splash interstitial or an app-open ad before moving on to HomeActivity.
 */
public class SplashActivity extends AppCompatActivity implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so the loader outlives this activity instance; each initAppOpenAd call replaces it,
     * and constructing it starts a load.
     */
    private static AppOpenAdLoader appOpenAdLoader;
    /**
     * Public static flag that can be read outside this class; within this class it is only ever
     * cleared, in openHomeActivity.
     */
    public static boolean isNavigating;
    /**
     * Activity the splash's app-open ad is shown on. It starts as this splash; on Android 10 and
     * later the callbacks registered in initAppOpenAd reset it on start and resume and clear it on
     * destroy.
     */
    private Activity currentActivity;
    public AdsPreferences adsPrefs;
    /**
     * Created on the first splash of the process and reused after that; a second instance would
     * register a second set of application-wide callbacks and a second process observer.
     */
    private static AppOpenManager appOpenManager;
    /**
     * Counts failed config requests for this activity instance, starting at 0; onFailure
     * post-increments it in its retry check.
     */
    private int configRetries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, because requesting a window feature
        // after content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        currentActivity = this;
        adsPrefs = new AdsPreferences();
        if (appOpenManager == null) appOpenManager = new AppOpenManager(this);
        // The initialization result is not awaited; the config request and ad loads below start
        // right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });

        // The listed device gets test ads instead of live ones, and the request configuration
        // applies to ad requests made after this call.
        List<String> testDeviceIds = Arrays.asList("3F8041F76CE06EF79FCE989EF3F62670");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // Offline at launch, no retry or ad is attempted; the dialog's button only finishes the
        // splash.
        if (MyEdgeLiveWallApp.isNetworkConnected()) {
            fetchAdsConfig();
        } else {
            showNoInternetDialog();
        }

    }

    /**
     * Retrofit runs the call asynchronously and delivers exactly one of onFailure or onResponse
     * for it; a retry makes a fresh call through this same method.
     */
    private void fetchAdsConfig() {
        ApiClient.getClient()
                .create(ApiService.class)
                .getAds(getApplicationContext().getPackageName())
                .enqueue(new Callback<AdsResponse>() {
                    @Override
                    public void onFailure(Call<AdsResponse> call, Throwable th) {
                        // Retry while online, three times at most, then go on with the stored ad ids
                        if (MyEdgeLiveWallApp.isNetworkConnected() && configRetries++ < 3) {
                            // The check compares before incrementing: the values 0, 1 and 2 pass,
                            // so the fallback runs on the fourth failure in a row. Losing
                            // connectivity ends the retries at once.
                            fetchAdsConfig();
                        } else {
                            // Starts the shared general interstitial preload with this activity as
                            // its context; the object itself is not kept.
                            new InterstitialAds(SplashActivity.this);
                            // Nothing was fetched, so ids from the last successful config decide;
                            // on a first launch with nothing stored the id is empty and the
                            // app-open path is taken.
                            if (adsPrefs.getGglSplashInterstitial().equals("")) {
                                initAppOpenAd();
                            } else {
                                loadInterstitialAd();
                            }
                        }
                    }

                    @Override
                    public void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {
                        // Retrofit also reports HTTP errors through onResponse, with a null body,
                        // so a non-success reply or an empty data list falls to the stored-ids
                        // branch below; only the first list entry is ever used.
                        if (response != null && response.body() != null && response.body().getData().size() > 0) {
                            List<AdsData> list = response.body().getData();
                            // Each setter commits synchronously, so the values are written and
                            // visible to any new AdsPreferences before the loaders below read
                            // their ad ids.
                            adsPrefs.setAdmobStatus(list.get(0).getAdmobStatus());
                            adsPrefs.setGglBanner(list.get(0).getGglBanner());
                            adsPrefs.setGglBanner1(list.get(0).getGglBanner1());
                            adsPrefs.setGglSplashInterstitial(list.get(0).getGglSplashInterstitial());
                            adsPrefs.setGglInterstitial(list.get(0).getGglInterstitial());
                            adsPrefs.setGglInterstitial1(list.get(0).getGglInterstitial1());
                            adsPrefs.setGglNative(list.get(0).getGglNative());
                            adsPrefs.setGglNative1(list.get(0).getGglNative1());
                            adsPrefs.setGglAppopen(list.get(0).getGglAppopen());
                            adsPrefs.setAdmobRewardedInterstitial(list.get(0).getAdmobRewardedInterstitial());
                            adsPrefs.setGglRewarded(list.get(0).getGglRewarded());
                            adsPrefs.setFbBanner(list.get(0).getFbBannerPrimary());
                            adsPrefs.setFbStatus(list.get(0).getFbStatus());
                            adsPrefs.setFbBanner(list.get(0).getFbBanner());
                            adsPrefs.setFbInterstitial(list.get(0).getFbInterstitial());
                            adsPrefs.setFbInterstitial1(list.get(0).getFbInterstitial1());
                            adsPrefs.setFbNative(list.get(0).getFbNative());
                            adsPrefs.setFbNativeBanner(list.get(0).getFbNativeBanner());
                            adsPrefs.setFbMediumRectangle(list.get(0).getFbMediumRectangle());
                            adsPrefs.setFbRewarded(list.get(0).getFbRewarded());
                            adsPrefs.setPrivacyPolicy(list.get(0).getPrivacyPolicy());
                            adsPrefs.setVkey(list.get(0).getVkey());
                            adsPrefs.setVurl(list.get(0).getVurl());
                            adsPrefs.setVlist(list.get(0).getVlist());
                            adsPrefs.setQureka(list.get(0).getQureka());
                            adsPrefs.setAdsCount(list.get(0).getAdsCount());

                            // Initialization is requested again after the config is stored; again
                            // the result is not awaited.
                            MobileAds.initialize(SplashActivity.this, initializationStatus -> {

                            });

                            // Created after the ids are stored, so its first load uses the freshly
                            // stored interstitial id.
                            new InterstitialAds(SplashActivity.this);
                            // A non-empty app link takes precedence: only the update dialog is
                            // shown, and neither ad path nor HomeActivity is started from here.
                            if (!list.get(0).getNewAppLink().equals("")) {
                                showUpdateDialog(list.get(0).getNewAppLink());
                            } else {
                                // Reads the splash id from the response itself; it equals the
                                // value just committed to the preferences.
                                if (list.get(0).getGglSplashInterstitial().equals("")) {
                                    initAppOpenAd();
                                } else {
                                    loadInterstitialAd();

                                }
                            }
                        } else {
                            // Same fallback as in onFailure: the ids saved by an earlier
                            // successful reply choose the path.
                            new InterstitialAds(SplashActivity.this);
                            if (adsPrefs.getGglSplashInterstitial().equals("")) {
                                initAppOpenAd();
                            } else {
                                loadInterstitialAd();

                            }

                        }
                    }
                });
    }

    private void showNoInternetDialog() {
        Dialog dia = new Dialog(this);
        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close it; OK dismisses it and finishes the splash
        // without starting HomeActivity.
        dia.setCancelable(false);
        dia.setContentView(R.layout.dia_no_internet);
        // The window is full-width and sized to its content, with a transparent background, so
        // only the layout's own drawing shows.
        dia.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) dia.findViewById(R.id.textView_ok_them)).setOnClickListener(view -> {
            dia.dismiss();
            finish();
        });
        dia.show();
    }

    /**
     * packageName is used as the store package id. The web store URL is tried first, and the market:
     * scheme is used only if no activity handles it. Because the dialog cannot be cancelled, Exit
     * is the only other way out.
     */
    private void showUpdateDialog(String packageName) {
        new AlertDialog.Builder(this)
                .setTitle("New Application Available")
                .setMessage("Please, Install app to get new features !")
                .setCancelable(false)
                .setPositiveButton("Install", (dialog, id) -> {
                    // A button tap also dismisses the dialog; after Install the splash stays on
                    // screen with no ad load or navigation started, since the update branch in
                    // onResponse skips both.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .setNegativeButton("Exit", (dialog, id) -> {
                    finish();
                }).show();
    }


    public void initAppOpenAd() {
        // Constructing the loader starts the app-open request immediately; its load callbacks then
        // navigate to HomeActivity.
        appOpenAdLoader = new AppOpenAdLoader(this);
        // Activity.registerActivityLifecycleCallbacks exists only from Android 10 (API 29); on
        // older versions currentActivity keeps the value set in onCreate. These callbacks report
        // only this activity's own lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            currentActivity.registerActivityLifecycleCallbacks(this);
        }
        // The observer is removed again in onDestroy.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Inner class so its callbacks can reach openHomeActivity and the enclosing splash's
     * currentActivity.
     */
    public class AppOpenAdLoader {

        private static final String TAG = "AppOpenManager";

        private final Activity activity;
        private AppOpenAd.AppOpenAdLoadCallback loadCallback;
        /**
         * Held until dismissal; a non-null ad whose load is under four hours old counts as ready.
         */
        private AppOpenAd appOpenAd = null;
        /**
         * Set when the ad reports it is on screen and cleared on dismissal; while it is set,
         * showAdIfReady does not show again.
         */
        private boolean isShowingAd = false;
        /**
         * Epoch milliseconds of the last successful load; 0 until an ad has loaded.
         */
        private long loadTime = 0;

        public AppOpenAdLoader(Activity activity) {
            // loadAd runs from the constructor, so creating the loader is what starts the request.
            this.activity = activity;
            loadAd();
        }

        private AdRequest buildAdRequest() {
            return new AdRequest.Builder().build();
        }

        /**
         * Compares the milliseconds since loadTime with the limit: for 4 hours, 4 * 60 * 60 * 1000
         * = 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms) is fresh and one loaded 5
         * hours ago is not.
         */
        private boolean isWithinHours(long hours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long milliseconds = hours * 60 * 60 * 1000;
            return dateDifference < milliseconds;
        }

        /**
         * Returns at once if a fresh ad is already held. Both load outcomes lead to
         * openHomeActivity.
         */
        public void loadAd() {
            // With a fresh ad already held, no request is made, so no load callback fires and
            // nothing navigates from here.
            if (isAdAvailable()) {
                return;
            }
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            Log.d("SplashActivity", ": onloaded");
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                            // HomeActivity is started and the splash is finished before the ad is
                            // shown; unlike the interstitial path, navigation does not wait for
                            // the ad.
                            openHomeActivity();
                            // currentActivity still holds the splash at this point, because
                            // finish() does not destroy the activity synchronously.
                            showAdIfReady();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("SplashActivity", ": on failed to load ad:  " + loadAdError);
                            // A failed load still navigates, so a missing app-open ad does not
                            // keep the user on the splash.
                            openHomeActivity();
                        }
                    };
            AdRequest request = buildAdRequest();
            // The unit id is read from the preferences when the request starts, so it reflects
            // whatever fetchAdsConfig last committed.
            AppOpenAd.load(
                    activity, new AdsPreferences().getGglAppopen(), request,
                    1,
                    loadCallback);
        }

        public boolean isAdAvailable() {
            return appOpenAd != null && isWithinHours(4);
        }

        public void showAdIfReady() {
            // When an ad is showing or none is fresh, a load is requested instead; loadAd returns
            // at once if an ad is held, so nothing new loads during a show.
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
                            Log.d("SplashActivity", ": dissmiss ad");
                            // Dropping the ad makes isAdAvailable false, so the next showAdIfReady
                            // call requests a new one.
                            appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Only logged here; appOpenAd and isShowingAd keep their current
                            // values.
                            Log.d("SplashActivity", ": failed to show ads: " + adError);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("SplashActivity", ": showed content");
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }
    }

    /**
     * finish() removes the splash, so back from HomeActivity does not return here.
     */
    private void openHomeActivity() {
        isNavigating = false;
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Loads the splash interstitial with the stored id. A load failure or an exception while
     * requesting falls back to the app-open ad. HomeActivity is opened only when the interstitial
     * is dismissed.
     */
    public void loadInterstitialAd() {
        try {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(this, new AdsPreferences().getGglSplashInterstitial(), request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    initAppOpenAd();
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The ad is shown as soon as it loads, and the splash stays underneath it
                    // until dismissal.
                    interstitialAd.show(SplashActivity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            openHomeActivity();
                        }
                    });
                }
            });
        } catch (Exception e) {
            initAppOpenAd();
        }
    }

    /**
     * Implemented in the native library loaded by the static block; a missing matching symbol
     * surfaces as UnsatisfiedLinkError when it is called.
     */
    public static native String getDATA();

    static {
        // Runs once, when the class is first initialized; if the library cannot be loaded, class
        // initialization fails with UnsatisfiedLinkError before any splash exists.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // These callbacks arrive only for this activity, as registered in initAppOpenAd, so start
        // and resume reset the reference to this splash.
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared so that the field does not keep the destroyed activity.
        currentActivity = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in initAppOpenAd; removing an observer that was never added
        // leaves the lifecycle unchanged.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        // This is only a request to the VM; a collection is not guaranteed.
        Runtime.getRuntime().gc();
    }

}
