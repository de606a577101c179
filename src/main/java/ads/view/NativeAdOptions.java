package ads.view;

import c.e0_2;
import c.g0_2;

import u1.v_2;

/** Native ad options. */
@Deprecated
public final class NativeAdOptions {
  /**
   * These are the deprecated orientation values. The builder default of -1 matches none of them.
   */
  @Deprecated public static final int ORIENTATION_ANY = 0;

  @Deprecated public static final int ORIENTATION_LANDSCAPE = 1;

  @Deprecated public static final int ORIENTATION_PORTRAIT = 2;

  /**
   * Aspect ratio values run from 0 to 4. setMediaAspectRatio stores any int without checking it.
   */
  public static final int MEDIA_ASPECT_RATIO_ANY = 0;

  public static final int MEDIA_ASPECT_RATIO_LANDSCAPE = 1;

  public static final int MEDIA_ASPECT_RATIO_PORTRAIT = 2;

  public static final int MEDIA_ASPECT_RATIO_SQUARE = 3;

  public static final int MEDIA_ASPECT_RATIO_UNKNOWN = 4;

  /**
   * Placement values run from 0 to 3. The builder default is TOP_LEFT (1), not TOP_RIGHT, which is
   * 0.
   */
  public static final int AD_CHOICES_PLACEMENT_TOP_RIGHT = 0;

  public static final int AD_CHOICES_PLACEMENT_TOP_LEFT = 1;

  public static final int AD_CHOICES_PLACEMENT_BOTTOM_RIGHT = 2;

  public static final int AD_CHOICES_PLACEMENT_BOTTOM_LEFT = 3;

  /**
   * All fields are final and copied once at build time, so later builder calls do not change a
   * built instance.
   */
  private final boolean returnUrlsForImageAssets;
  private final int imageOrientation;
  private final int mediaAspectRatio;
  private final boolean startMuted;
  private final int adChoicesPlacement;
  /**
   * This is null unless setVideoOptions was called.
   */
  private final v_2 videoOptions;
  private final boolean requestCustomMuteThisAd;

  private NativeAdOptions(Builder builder) {
    this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
    this.imageOrientation = builder.imageOrientation;
    this.mediaAspectRatio = builder.mediaAspectRatio;
    this.startMuted = builder.startMuted;
    this.adChoicesPlacement = builder.adChoicesPlacement;
    this.videoOptions = builder.videoOptions;
    this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
  }

  /** Returns the ad choices icon placement set by {@link Builder#setAdChoicesPlacement(int)}. */
  public int getAdChoicesPlacement() {
    return adChoicesPlacement;
  }

  /**
   * Returns the image orientation set by {@link Builder#setImageOrientation(int)}.
   *
   * @deprecated Use {@link #getMediaAspectRatio()} instead.
   */
  @Deprecated
  public int getImageOrientation() {
    return imageOrientation;
  }

  /** Returns the media aspect ratio set by {@link Builder#setMediaAspectRatio(int)}. */
  public int getMediaAspectRatio() {
    return mediaAspectRatio;
  }

  /** Returns the video options, or null if none were set. */
  @g0_2
  public v_2 getVideoOptions() {
    return videoOptions;
  }

  /** Returns whether videos start muted. Defaults to false. */
  public boolean getStartMuted() {
    return startMuted;
  }

  /** Returns whether URLs are returned for image assets. Defaults to false. */
  public boolean getReturnUrlsForImageAssets() {
    return returnUrlsForImageAssets;
  }

  /** Returns whether custom mute of this ad was requested. Defaults to false. */
  public final boolean getRequestCustomMuteThisAd() {
    return requestCustomMuteThisAd;
  }

  /** Builder for {@link NativeAdOptions} */
  public static final class Builder {
    private boolean returnUrlsForImageAssets = false;
    /**
     * -1 means no orientation was set, which is distinct from ORIENTATION_ANY (0).
     */
    private int imageOrientation = -1;
    private int mediaAspectRatio = MEDIA_ASPECT_RATIO_ANY;
    private v_2 videoOptions;
    private boolean startMuted = false;
    private boolean requestCustomMuteThisAd = false;
    private int adChoicesPlacement = AD_CHOICES_PLACEMENT_TOP_LEFT;

    public Builder() {}

    /**
     * Sets the ad choices placement. Default value is {@link #AD_CHOICES_PLACEMENT_TOP_LEFT}.
     *
     * @param adChoicesPlacement The placement of the ad choices icon, one of {@link
     *     #AD_CHOICES_PLACEMENT_BOTTOM_LEFT}, {@link #AD_CHOICES_PLACEMENT_BOTTOM_RIGHT}, {@link
     *     #AD_CHOICES_PLACEMENT_TOP_LEFT}, or {@link #AD_CHOICES_PLACEMENT_TOP_RIGHT}.
     */
    @e0_2
    public Builder setAdChoicesPlacement(@AdChoicesPlacement int adChoicesPlacement) {
      // There is no range check: any int is stored and returned by getAdChoicesPlacement.
      this.adChoicesPlacement = adChoicesPlacement;
      return this;
    }

    /**
     * Sets the image orientation. Defaults to -1.
     *
     * @deprecated Use {@link #setMediaAspectRatio(int)} instead.
     */
    @Deprecated
    @e0_2
    public Builder setImageOrientation(int orientation) {
      this.imageOrientation = orientation;
      return this;
    }

    /** Sets the media aspect ratio. Defaults to {@link #MEDIA_ASPECT_RATIO_ANY}. */
    @e0_2
    public Builder setMediaAspectRatio(@MediaAspectRatio int orientation) {
      // The parameter is named orientation but holds a MEDIA_ASPECT_RATIO_ value. It is stored
      // unchecked.
      this.mediaAspectRatio = orientation;
      return this;
    }

    /** Sets whether custom mute of this ad is requested. Defaults to {@code false}. */
    @e0_2
    public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
      this.requestCustomMuteThisAd = requestCustomMuteThisAd;
      return this;
    }

    /** Sets whether videos start muted. Defaults to {@code false}. */
    @e0_2
    public Builder setStartMuted(boolean startMuted) {
      this.startMuted = startMuted;
      return this;
    }

    /** Sets whether URLs are returned for image assets. Defaults to false. */
    @e0_2
    public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
      this.returnUrlsForImageAssets = returnUrls;
      return this;
    }

    /** Sets the video options. */
    @e0_2
    public Builder setVideoOptions(@e0_2 v_2 videoOptions) {
      this.videoOptions = videoOptions;
      return this;
    }

    /** Returns a {@code NativeAdOptions} instance created with these arguments. */
    @e0_2
    public NativeAdOptions build() {
      // Each call makes a new instance from the current values, so one builder can produce several
      // differing options.
      return new NativeAdOptions(this);
    }
  }

  /** Ad choices icon placements. */
  public @interface AdChoicesPlacement {}

  /** Media aspect ratios. */
  public @interface MediaAspectRatio {}
}
