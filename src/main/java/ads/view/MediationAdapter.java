/*
 * Declares, with no implementation, what a subclass must supply to act as a mediated ad: lifecycle
 * control, loading and showing driven by Bundle arguments, listener and callback registration, and
 * getters for native ad assets and metadata. The nested ResultCallback carries either a bare
 * success signal or a failure code string, and Factory receives each created MediationAdapter.
 */
package ads.view;

import android.os.Bundle;

import c.e0_2;
import c.g0_2;

import com.google.android.gms.ads.VideoController;

import java.util.List;

import u1.l_2;
import u1.o_2;
import u1.p_2;
import u1.r_2;

/** Base class of a native ad with its assets and callbacks. */
@Deprecated
public abstract class MediationAdapter {

  /** Callback reporting the result of a request. */
  @Deprecated
  public interface ResultCallback {

    /** Invoked with a successful result. */
    void onSuccess();

    /** Invoked on failure with an error code. */
    void onFailure(@e0_2 String errorCode);
  }

  /** Receives created {@link MediationAdapter} objects. */
  @Deprecated
  public interface Factory {
    void create(@e0_2 MediationAdapter mediationAdapter);
  }

  public abstract boolean isReady();

  public abstract void pause();

  public abstract void resume();

  public abstract void destroy();

  public abstract void show();

  @e0_2
  public abstract String getAdUnitId();

  @Deprecated
  @e0_2
  public abstract String getAdType();

  /**
   * The contract gives onFailure only a String error code, so implementations have to express any
   * failure detail through that string.
   */
  public abstract void setResultCallback(@e0_2 ResultCallback adapterResultCallback);

  public abstract void setAdListener(@e0_2 o_2 adListener);

  public abstract boolean isLoaded();

  public abstract void setCustomRendererCallback(
      @g0_2 r_2 customRendererCallback);

  /**
   * loadFromBundle, showAd and sendRequest all take their input as a Bundle, so the keys and value
   * types are an agreement between caller and subclass that the compiler does not check.
   */
  @n2.a_2
  public abstract void loadFromBundle(@e0_2 Bundle bundle);

  @e0_2
  public abstract String getMediationName();

  @n2.a_2
  public abstract boolean showAd(@e0_2 Bundle bundle);

  @e0_2
  public abstract List<p_2> getAvailableFormats();

  @n2.a_2
  public abstract void sendRequest(@e0_2 Bundle bundle);

  @Deprecated
  @e0_2
  public abstract VideoController getVideoController();

  @e0_2
  public abstract Bundle getExtras();

  @e0_2
  public abstract NativeAdAdapter.NativeAdContent getNativeAdContent();

  @e0_2
  public abstract l_2 getMediaContent();

  @e0_2
  public abstract String getAdvertiser();

  @e0_2
  public abstract String getAdNetworkName();

  @e0_2
  public abstract String getBody();

  @e0_2
  public abstract Double getStarRating();

  @e0_2
  public abstract String getCallToAction();

  @e0_2
  public abstract NativeAdAdapter.NativeAdImage getIcon();

  @e0_2
  public abstract List<NativeAdAdapter.NativeAdImage> getImages();

  @g0_2
  public abstract com.google.android.gms.ads.g_2 getAdSize();

  @e0_2
  public abstract Object getNativeAdDelegate();

  public abstract void setNativeAdMapper(@e0_2 p_2 wrapper);
}
