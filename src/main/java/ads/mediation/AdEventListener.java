/*
 * Reports an ad loading, failing, opening or leaving the application.
 */
package ads.mediation;

public interface AdEventListener {
    void onAdLoaded();
    void onAdFailed();
    void onAdOpened();
    void onAdLeftApplication();
}
