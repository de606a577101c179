package ads.view;

import android.view.View;

import c.e0_2;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** Assets of a native ad, looked up by name. */
@Deprecated
public interface NativeAdAssets {
  /** Callback for clicks on an asset. */
  public interface AssetClickListener {
    /** Called when the named asset is clicked. */
    void onAssetClick(@e0_2 NativeAdAssets ad, @e0_2 String asset);
  }

  /** Controls video playback of the ad. */
  public interface VideoLifecycle {

    /** Starts video playback. */
    boolean start();

    /** Attaches a view to the video playback. */
    void attachView(@e0_2 View view);
  }

  /** Callback for when a native ad has loaded. */
  public interface NativeAdLoadListener {
    /**
     * This receives the loaded ad, whose assets are then looked up by name.
     */
    void onNativeAdLoaded(@e0_2 NativeAdAssets ad);
  }

  /**
   * This is the asset-name key for the video media view. As a compile-time constant it is inlined
   * into callers, so a changed value needs them rebuilt.
   */
  @e0_2
  public static final String VIDEO_MEDIA_VIEW_KEY = "_videoMediaView";

  /** Returns all of the asset names of this ad. */
  @e0_2
  public List<String> getAvailableAssetNames();

  /** Returns the headline of the native ad. */
  @e0_2
  public String getHeadline();

  /** Gets an ad's {@link MediaView2}. */
  @e0_2
  public MediaView2 getMediaView();

  /** Returns the image object for the given key. */
  @e0_2
  public NativeAdAdapter.NativeAdImage getImage(@e0_2 String imageKey);

  /** Returns the text for the given asset name. */
  @e0_2
  public CharSequence getText(@e0_2 String assetName);

  /** Returns the {@link VideoController} for the native ad. */
  @e0_2
  public VideoController getVideoController();

  /** Returns the {@link VideoLifecycle} object of the ad. */
  @e0_2
  public VideoLifecycle getVideoLifecycle();

  /** Records an impression. */
  public void recordImpression();

  /** Notifies the ad that the user has clicked on the specified asset. */
  public void performClick(@e0_2 String assetName);

  /** Destroys the native ad. */
  public void destroy();
}
