/*
 * Supplies the View that displays an ad, through one getter.
 */
package ads.mediation;

import android.view.View;

import c.e0_2;

public interface AdViewProvider {
    @e0_2 View getAdView();
}
