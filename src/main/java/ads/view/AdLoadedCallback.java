package ads.view;

import c.e0_2;

/** Callback notifying when an ad has loaded. */
public interface AdLoadedCallback {
  /** Called once the ad has loaded. */
  void onAdLoaded(@e0_2 v1.b_2 lm);
}
