/*
 * Extends AdEventListener with load-failure reports, by AdError or by message, and a show request.
 */
package ads.mediation;

import c.e0_2;

import com.google.android.gms.ads.AdError;

public interface InterstitialListener extends AdEventListener {

    void onAdFailedToLoad(@e0_2 AdError error);

    @Deprecated void onAdFailedToLoadWithMessage(@e0_2 String message);

    void show();
}
