/*
 * Carries two ad view settings, a manual-impressions flag and an optional banner-delay listener,
 * through an Android Parcel. Callers set values on Builder, and build() hands the builder to the
 * private constructor, which wraps any BannerDelayer in a j4_2 binder. writeToParcel writes these
 * as field ids 1 and 2. AdManagerAdViewOptionsCreator reads those ids back and passes them to the
 * public constructor, so the ids in the field annotations, in writeToParcel and in the creator's
 * case labels have to stay in step. getDelayedBannerAdListener turns the stored binder into an
 * l40.
 */
package ads.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import c.e0_2;
import c.g0_2;

import com.google.android.gms.ads.internal.client.j4_2;
import com.google.android.gms.internal.ads.k40;
import com.google.android.gms.internal.ads.l40;

/** Ad Manager ad view options. */
@p2.d_2.a_2(creator = "AdManagerAdViewOptionsCreator")
public final class AdManagerAdViewOptions extends p2.a_2 {
  /**
   * Android finds this field by its name when unparceling, so it must stay public, static and
   * named CREATOR.
   */
  @e0_2
  public static final Parcelable.Creator<AdManagerAdViewOptions> CREATOR = new AdManagerAdViewOptionsCreator();

  @p2.d_2.c_2(getter = "getManualImpressionsEnabled", id = 1)
  private final boolean manualImpressionsEnabled;
  /** Binder wrapping the {@link BannerDelayer} set on the builder. */
  @g0_2
  @p2.d_2.c_2(getter = "getDelayedBannerAdListenerBinder", id = 2)
  private final IBinder delayedBannerAdListenerBinder;

  /**
   * AdManagerAdViewOptionsCreator calls this with the binder read from the parcel and stores it
   * unchanged, so a null binder makes getDelayedBannerAdListener return null.
   */
  @p2.d_2.b_2
  public AdManagerAdViewOptions(
      @p2.d_2.e_2(id = 1) boolean manualImpressionsEnabled,
      @g0_2 @p2.d_2.e_2(id = 2) IBinder delayedBannerAdListenerBinder) {
    this.manualImpressionsEnabled = manualImpressionsEnabled;
    this.delayedBannerAdListenerBinder = delayedBannerAdListenerBinder;
  }

  private AdManagerAdViewOptions(Builder builder) {
    this.manualImpressionsEnabled = builder.manualImpressionsEnabled;
    // When no listener was set on the builder the binder stays null instead of wrapping null, and
    // getDelayedBannerAdListener then returns null.
    this.delayedBannerAdListenerBinder =
        builder.delayedBannerAdListener != null
            ? new j4_2(builder.delayedBannerAdListener)
            : null;
  }

  /** Returns whether manual impressions are enabled. */
  public boolean getManualImpressionsEnabled() {
    return manualImpressionsEnabled;
  }

  @Override
  public final void writeToParcel(@e0_2 Parcel out, int flags) {
    int beginning = p2.c_2.a(out);
    p2.c_2.g(out, 1, getManualImpressionsEnabled());
    p2.c_2.B(out, 2, delayedBannerAdListenerBinder, false);
    p2.c_2.b(out, beginning);
  }

  @g0_2
  public final l40 getDelayedBannerAdListener() {
    return delayedBannerAdListenerBinder == null
        ? null
        : k40.A6(delayedBannerAdListenerBinder);
  }

  /** Builder for {@link AdManagerAdViewOptions}. */
  public static final class Builder {
    private boolean manualImpressionsEnabled = false;
    @g0_2 private BannerDelayer delayedBannerAdListener;

    /** Sets whether manual impressions are enabled. Default is false. */
    @e0_2
    public AdManagerAdViewOptions.Builder setManualImpressionsEnabled(
        boolean manualImpressionsEnabled) {
      this.manualImpressionsEnabled = manualImpressionsEnabled;
      return this;
    }

    /** Sets the listener that decides whether banner rendering is delayed. */
    @e0_2
    @n2.a_2
    public AdManagerAdViewOptions.Builder setDelayedBannerAdListener(
        @e0_2 BannerDelayer delayedBannerAdListener) {
      this.delayedBannerAdListener = delayedBannerAdListener;
      return this;
    }

    /** Returns an AdManagerAdViewOptions with the builder params. */
    @e0_2
    public AdManagerAdViewOptions build() {
      return new AdManagerAdViewOptions(this);
    }
  }
}
