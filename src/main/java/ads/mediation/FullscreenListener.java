/*
 * Extends AdEventListener with show, dismiss and fullscreen click, close, open and impression
 * callbacks.
 */
package ads.mediation;

public interface FullscreenListener extends AdEventListener {
    void dismiss();
    void onAdClickedFullscreen();
    void onAdClosedFullscreen();
    void onAdImpression();
    void onAdOpenedFullscreen();
    void show();
}
