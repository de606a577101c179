/*
 * Holds one ad configuration that Gson fills from the server's JSON. Gson matches each field to
 * the key in its SerializedName and writes the field directly. A key missing from the JSON leaves
 * its field at the Java default: null for the strings and 0 for the three ints. The class has only
 * getters, so once parsed the values are only read.
 */
package api;

import com.google.gson.annotations.SerializedName;

/**
 * One ad configuration, as the server sends it.
 */
public class AdsData {
    /**
     * A missing admob_status parses as 0, the same as a status sent as 0.
     */
    @SerializedName("admob_status")
    private int admobStatus;
    @SerializedName("ggl_banner")
    private String gglBanner;
    @SerializedName("ggl_banner_1")
    private String gglBanner1;
    @SerializedName("ggl_splash_interstitial")
    private String gglSplashInterstitial;
    @SerializedName("ggl_interstitial")
    private String gglInterstitial;
    @SerializedName("ggl_interstitial_1")
    private String gglInterstitial1;
    @SerializedName("ggl_native")
    private String gglNative;
    @SerializedName("ggl_native_1")
    private String gglNative1;
    @SerializedName("ggl_appopen")
    private String gglAppopen;
    @SerializedName("admob_rewarded_interstitial")
    private String admobRewardedInterstitial;
    @SerializedName("ggl_rewarded")
    private String gglRewarded;
    @SerializedName("fb_banner_primary")
    private String fbBannerPrimary;
    /**
     * Parsed separately from admob_status; the two statuses are independent ints.
     */
    @SerializedName("fb_status")
    private int fbStatus;
    @SerializedName("fb_banner")
    private String fbBanner;
    @SerializedName("fb_interstitial")
    private String fbInterstitial;
    /**
     * The JSON key is fb_interstitial1, with no underscore before the 1, unlike ggl_interstitial_1
     * above. A server key spelled the other way would leave this field null.
     */
    @SerializedName("fb_interstitial1")
    private String fbInterstitial1;
    @SerializedName("fb_native")
    private String fbNative;
    @SerializedName("fb_native_banner")
    private String fbNativeBanner;
    @SerializedName("fb_medium_rectangle")
    private String fbMediumRectangle;
    @SerializedName("fb_rewarded")
    private String fbRewarded;
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @SerializedName("vkey")
    private String vkey;
    @SerializedName("vurl")
    private String vurl;
    @SerializedName("vlist")
    private String vlist;
    @SerializedName("qureka")
    private String qureka;
    /**
     * The Java name adsCount maps to the all-lowercase key adscount. Renaming the field keeps
     * working only because the SerializedName fixes the key.
     */
    @SerializedName("adscount")
    private int adsCount;
    @SerializedName("new_app_link")
    private String newAppLink;

    /**
     * Each getter returns the parsed value as it stands, with no defaulting. Callers therefore get
     * null for any string key the server left out.
     */
    public int getAdmobStatus() {
        return admobStatus;
    }

    public String getGglBanner() {
        return gglBanner;
    }

    public String getGglBanner1() {
        return gglBanner1;
    }

    public String getGglSplashInterstitial() {
        return gglSplashInterstitial;
    }

    public String getGglInterstitial() {
        return gglInterstitial;
    }

    public String getGglInterstitial1() {
        return gglInterstitial1;
    }

    public String getGglNative() {
        return gglNative;
    }

    public String getGglNative1() {
        return gglNative1;
    }

    public String getGglAppopen() {
        return gglAppopen;
    }

    public String getAdmobRewardedInterstitial() {
        return admobRewardedInterstitial;
    }

    public String getGglRewarded() {
        return gglRewarded;
    }

    public String getFbBannerPrimary() {
        return fbBannerPrimary;
    }

    public int getFbStatus() {
        return fbStatus;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public String getFbInterstitial1() {
        return fbInterstitial1;
    }

    public String getFbNative() {
        return fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public String getFbRewarded() {
        return fbRewarded;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getVkey() {
        return vkey;
    }

    public String getVurl() {
        return vurl;
    }

    public String getVlist() {
        return vlist;
    }

    public String getQureka() {
        return qureka;
    }

    public int getAdsCount() {
        return adsCount;
    }

    public String getNewAppLink() {
        return newAppLink;
    }
}
