/*
 * Parcelable ad view options with three id-tagged fields: a manual-impressions flag (1), an app
 * event listener (2) and a banner-delay binder (3). The public constructor, which
 * PublisherAdViewOptionsCreator calls, converts the raw app event binder with a1_2.A6 but stores
 * the banner-delay binder unchanged. writeToParcel reverses the conversion by calling asBinder on
 * the listener, so both binders go out in the same form the creator reads back.
 */
package ads.view;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import c.e0_2;
import c.g0_2;

import com.google.android.gms.ads.internal.client.a1_2;
import com.google.android.gms.ads.internal.client.b1_2;
import com.google.android.gms.internal.ads.k40;
import com.google.android.gms.internal.ads.l40;

/** Publisher ad view options. */
@Deprecated
@p2.d_2.a_2(creator = "PublisherAdViewOptionsCreator")
public final class PublisherAdViewOptions extends p2.a_2 {
  /**
   * Android finds this field by its name when unparceling, so it must stay public, static and
   * named CREATOR.
   */
  @e0_2
  public static final Parcelable.Creator<PublisherAdViewOptions> CREATOR = new PublisherAdViewOptionsCreator();

  @p2.d_2.c_2(getter = "getManualImpressionsEnabled", id = 1)
  private final boolean manualImpressionsEnabled;

  @g0_2
  @p2.d_2.c_2(
      getter = "getAppEventListenerBinder",
      id = 2,
      type = "android.os.IBinder")
  private final b1_2 appEventListenerBinder;

  /** Binder of the {@link BannerDelayer}. */
  @g0_2
  @p2.d_2.c_2(
      getter = "getDelayedBannerAdListenerBinder",
      id = 3)
  private final IBinder delayedBannerAdListenerBinder;

  @p2.d_2.b_2
  public PublisherAdViewOptions(
      @p2.d_2.e_2(id = 1) boolean manualImpressionsEnabled,
      @g0_2 @p2.d_2.e_2(id = 2) IBinder appEventListenerBinder,
      @g0_2 @p2.d_2.e_2(id = 3) IBinder delayedBannerAdListenerBinder) {
    this.manualImpressionsEnabled = manualImpressionsEnabled;
    // A null binder stays null instead of reaching a1_2.A6, and getAppEventListener then returns
    // null.
    this.appEventListenerBinder =
        appEventListenerBinder != null ? a1_2.A6(appEventListenerBinder) : null;
    this.delayedBannerAdListenerBinder = delayedBannerAdListenerBinder;
  }

  public final boolean getManualImpressionsEnabled() {
    return manualImpressionsEnabled;
  }

  @g0_2
  public final b1_2 getAppEventListener() {
    return appEventListenerBinder;
  }

  @Override
  public final void writeToParcel(@e0_2 Parcel out, int flags) {
    int beginning = p2.c_2.a(out);
    p2.c_2.g(out, 1, getManualImpressionsEnabled());
    // The stored listener is turned back into an IBinder with asBinder, guarded for null, so id 2
    // goes out in the raw form the creator reads back.
    p2.c_2.B(
        out, 2, appEventListenerBinder == null ? null : appEventListenerBinder.asBinder(), false);
    p2.c_2.B(out, 3, delayedBannerAdListenerBinder, false);
    p2.c_2.b(out, beginning);
  }

  @g0_2
  public final l40 getDelayedBannerAdListener() {
    return delayedBannerAdListenerBinder == null
        ? null
        : k40.A6(delayedBannerAdListenerBinder);
  }

  /** Builder for {@link PublisherAdViewOptions}. */
  @Deprecated
  public static final class Builder {

    @g0_2 private BannerDelayer delayedBannerAdListener;

    /** Sets the listener that decides whether banner rendering is delayed. */
    @e0_2
    @n2.a_2
    public PublisherAdViewOptions.Builder setDelayedBannerAdListener(
        @e0_2 BannerDelayer delayedBannerAdListener) {
      this.delayedBannerAdListener = delayedBannerAdListener;
      return this;
    }
  }
}
