package ads.view;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import c.e0_2;

import java.util.List;

/** Base class for native ads. */
@Deprecated
public abstract class NativeAdAdapter {
  /**
   * This is a compile-time constant, so it is inlined into callers. A changed value reaches them
   * only after they are rebuilt.
   */
  @e0_2
  public static final String VERSION = "1098";

  /** An image asset of a native ad. */
  @Deprecated
  public abstract static class NativeAdImage {
    /** Returns a {@code Drawable} for the image asset. */
    @e0_2
    public abstract Drawable getDrawable();

    /** Returns the scale of the image. */
    public abstract double getScale();

    /** Returns the URI of the image. */
    @e0_2
    public abstract Uri getUri();

    /** Returns the width of the image, or -1 if it is unknown. */
    public int getWidth() {
      // This returns -1 to mean an unknown width, not zero. Subclasses that know the width
      // override it.
      return -1;
    }

    /** Returns the height of the image, or -1 if it is unknown. */
    public int getHeight() {
      // As with getWidth, -1 means the height is unknown.
      return -1;
    }
  }

  /** Images and text that make up a native ad's content. */
  @Deprecated
  public abstract static class NativeAdContent {

    /** Returns the list of native ad images. */
    @e0_2
    public abstract List<NativeAdImage> getImages();

    /** Returns the body text. */
    @e0_2
    public abstract CharSequence getBody();
  }

  @Deprecated
  public abstract boolean loadAd(@e0_2 Bundle bundle);

  @Deprecated
  public abstract void initialize(@e0_2 Bundle bundle);

  @Deprecated
  public abstract void reportState(@e0_2 Bundle bundle);
}
