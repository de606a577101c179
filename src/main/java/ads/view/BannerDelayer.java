package ads.view;

import c.e0_2;

import com.google.android.gms.common.annotation.KeepName;

/** Decides whether rendering of a banner ad is delayed. */
public interface BannerDelayer {
  /** Returns whether banner rendering should be delayed; receives a {@link Runnable}. */
  @KeepName
  boolean shouldDelayBannerRendering(@e0_2 Runnable runnable);
}
