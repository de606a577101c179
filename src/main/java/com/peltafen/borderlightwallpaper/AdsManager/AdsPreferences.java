/*
 * Gives typed access to one private SharedPreferences file, ADS_PREFS, which holds the ad unit ids
 * and flags from the remote config. Each getter reads a single key with a fixed default: an empty
 * string for ids and text, 1 for admob_status and adscount, and 0 for fb_status. Each setter
 * writes one key through the instance's editor and commits it synchronously. Every instance opens
 * the same file, so a value committed through one instance is seen by any AdsPreferences created
 * afterwards; this is how the splash hands ids to the ad loaders. A getter and its setter are
 * linked only by the literal key string, so a key must be changed in both places together.
 */
package com.peltafen.borderlightwallpaper.AdsManager;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;

public class AdsPreferences {

    private static String PACKAGE_NAME = "com.peltafen.borderlightwallpaper";
         /**
          * Initialized with each instance, so construction needs MyEdgeLiveWallApp.getInstance()
          * to return the running application; a process gets the same preferences object for the
          * same file name.
          */
         public SharedPreferences prefs = MyEdgeLiveWallApp.getInstance().getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
         /**
          * One editor per instance; every setter commits through it, so any edits pending on this
          * editor are written along with the current one.
          */
         public SharedPreferences.Editor editor = prefs.edit();

    /**
     * Reads the same key that setAdmobRewardedInterstitial writes, which the splash fills from the
     * config reply.
     */
    public String getAdmobRewardedInterstitial() {
        return this.prefs.getString("admob_rewarded_interstitial", "");
    }

    /**
     * When this returns an empty string, the splash takes the app-open path instead of loading the
     * splash interstitial.
     */
    public String getGglSplashInterstitial() {
        return this.prefs.getString("ggl_splash_interstitial", "");
    }

    public String getNewAppLink() {
        return this.prefs.getString("new_app_link", "");
    }

    public String getPriority() {
        return this.prefs.getString("priority", "");
    }

    public String getQureka() {
        return this.prefs.getString("qureka", "");
    }

    public String getVurl() {
        return this.prefs.getString("vurl", "");
    }

    public String getVkey() {
        return this.prefs.getString("vkey", "");
    }

    public String getVlist() {
        return this.prefs.getString("vlist", "");
    }

    public int getAdmobStatus() {
        return this.prefs.getInt("admob_status", 1);
    }

    public String getPrivacyPolicy() {
        return this.prefs.getString("privacy_policy", "");
    }

    public void setAdsCount(int count) {
        // commit() blocks until the write finishes and returns a success flag, which this method
        // and every other setter discard.
        this.editor.putInt("adscount", count).commit();
    }

    public void setApplovinNativeSmall(String str) {
        // The key has two underscores, applovin__native_small, and getApplovinNativeSmall reads it
        // with the same spelling.
        this.editor.putString("applovin__native_small", str).commit();
    }

    public void setApplovinBanner(String str) {
        this.editor.putString("applovin_banner", str).commit();
    }

    public void setApplovinInterstitial(String str) {
        this.editor.putString("applovin_interstitial", str).commit();
    }

    public void setApplovinInterstitial1(String str) {
        this.editor.putString("applovin_interstitial_1", str).commit();
    }

    public void setApplovinMrec(String str) {
        this.editor.putString("applovin_mrec", str).commit();
    }

    public void setApplovinNativeMed(String str) {
        this.editor.putString("applovin_native_med", str).commit();
    }

    public void setFbMediumRectangle(String str) {
        // The key is spelled fb_medium_ractangle here and in getFbMediumRectangle; the two must
        // stay identical.
        this.editor.putString("fb_medium_ractangle", str).commit();
    }

    public void setFbBanner(String str) {
        this.editor.putString("fb_banner", str).commit();
    }

    public void setFbInterstitial(String str) {
        this.editor.putString("fb_interstitial", str).commit();
    }

    public void setFbInterstitial1(String str) {
        this.editor.putString("fb_interstitial1", str).commit();
    }

    public void setFbNative(String str) {
        this.editor.putString("fb_native", str).commit();
    }

    public void setFbNativeBanner(String str) {
        this.editor.putString("fb_native_banner", str).commit();
    }

    public void setFbRewarded(String str) {
        this.editor.putString("fb_rewarded", str).commit();
    }

    public void setFbStatus(int status) {
        this.editor.putInt("fb_status", status).commit();
    }

    public void setGglAppopen(String str) {
        this.editor.putString("ggl_appopen", str).commit();
    }

    public int getAdsCount() {
        // InterstitialAds.showInterstitialIfReady uses this as the call interval: with 3, every
        // third call tries to show an ad; the default 1 tries on every call.
        return this.prefs.getInt("adscount", 1);
    }

    public void setGglAppopen1(String str) {
        this.editor.putString("ggl_appopen_1", str).commit();
    }

    public String getApplovinNativeSmall() {
        return this.prefs.getString("applovin__native_small", "");
    }

    public void setGglBanner(String str) {
        this.editor.putString("ggl_banner", str).commit();
    }

    public String getApplovinBanner() {
        return this.prefs.getString("applovin_banner", "");
    }

    public void setGglBanner1(String str) {
        this.editor.putString("ggl_banner_1", str).commit();
    }

    public String getApplovinInterstitial() {
        return this.prefs.getString("applovin_interstitial", "");
    }

    public void setGglInterstitial(String str) {
        this.editor.putString("ggl_interstitial", str).commit();
    }

    public String getApplovinInterstitial1() {
        return this.prefs.getString("applovin_interstitial_1", "");
    }

    public void setGglInterstitial1(String str) {
        this.editor.putString("ggl_interstitial_1", str).commit();
    }

    public String getApplovinMrec() {
        return this.prefs.getString("applovin_mrec", "");
    }

    public void setGglNative(String str) {
        this.editor.putString("ggl_native", str).commit();
    }

    public String getApplovinNativeMed() {
        return this.prefs.getString("applovin_native_med", "");
    }

    public void setGglNative1(String str) {
        this.editor.putString("ggl_native_1", str).commit();
    }

    public String getFbMediumRectangle() {
        return this.prefs.getString("fb_medium_ractangle", "");
    }

    public void setGglNativeMiddle(String str) {
        this.editor.putString("ggl_native_middle", str).commit();
    }

    public String getFbBanner() {
        return this.prefs.getString("fb_banner", "");
    }

    public void setGglRewarded(String str) {
        this.editor.putString("ggl_rewarded", str).commit();
    }

    public String getFbInterstitial() {
        return this.prefs.getString("fb_interstitial", "");
    }

    public void setGglRewarded1(String str) {
        this.editor.putString("ggl_rewarded_1", str).commit();
    }

    public String getFbInterstitial1() {
        return this.prefs.getString("fb_interstitial1", "");
    }

    public void setAdmobRewardedInterstitial(String str) {
        this.editor.putString("admob_rewarded_interstitial", str).commit();
    }

    public String getFbNative() {
        return this.prefs.getString("fb_native", "");
    }

    public void setGglSplashInterstitial(String str) {
        this.editor.putString("ggl_splash_interstitial", str).commit();
    }

    public String getFbNativeBanner() {
        return this.prefs.getString("fb_native_banner", "");
    }

    public void setNewAppLink(String str) {
        this.editor.putString("new_app_link", str).commit();
    }

    public String getFbRewarded() {
        return this.prefs.getString("fb_rewarded", "");
    }

    public void setPriority(String str) {
        this.editor.putString("priority", str).commit();
    }

    public int getFbStatus() {
        return this.prefs.getInt("fb_status", 0);
    }

    public void setQureka(String str) {
        this.editor.putString("qureka", str).commit();
    }

    /**
     * Both app-open loaders read this when a request starts, so a change takes effect on their
     * next load.
     */
    public String getGglAppopen() {
        return this.prefs.getString("ggl_appopen", "");
    }

    public void setVurl(String str) {
        this.editor.putString("vurl", str).commit();
    }

    public String getGglAppopen1() {
        return this.prefs.getString("ggl_appopen_1", "");
    }

    public void setVkey(String str) {
        this.editor.putString("vkey", str).commit();
    }

    public String getGglBanner() {
        return this.prefs.getString("ggl_banner", "");
    }

    public void setVlist(String str) {
        this.editor.putString("vlist", str).commit();
    }

    public String getGglBanner1() {
        return this.prefs.getString("ggl_banner_1", "");
    }

    /**
     * Stored as an int from the config reply; getAdmobStatus falls back to 1 until a value is
     * committed.
     */
    public void setAdmobStatus(int status) {
        this.editor.putInt("admob_status", status).commit();
    }

    /**
     * Primary id for InterstitialAds; when a load with it fails, loading switches to
     * getGglInterstitial1, and the two ids keep alternating.
     */
    public String getGglInterstitial() {
        return this.prefs.getString("ggl_interstitial", "");
    }

    public void setPrivacyPolicy(String str) {
        this.editor.putString("privacy_policy", str).commit();
    }

    public String getGglInterstitial1() {
        return this.prefs.getString("ggl_interstitial_1", "");
    }

    public String getGglNative() {
        return this.prefs.getString("ggl_native", "");
    }

    public String getGglNative1() {
        return this.prefs.getString("ggl_native_1", "");
    }

    public String getGglNativeMiddle() {
        return this.prefs.getString("ggl_native_middle", "");
    }

    public String getGglRewarded() {
        return this.prefs.getString("ggl_rewarded", "");
    }

    public String getGglRewarded1() {
        return this.prefs.getString("ggl_rewarded_1", "");
    }
}
