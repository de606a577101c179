package ads.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import c.e0_2;

import u1.l_2;

/** A frame layout that holds media content and an image scale type. */
@Deprecated
public class MediaView2 extends FrameLayout {
  /**
   * Both fields are null until their setter is called.
   */
  private l_2 mediaContent;
  private ImageView.ScaleType imageScaleType;

  public MediaView2(@e0_2 Context context) {
    super(context);
  }

  public MediaView2(@e0_2 Context context, @e0_2 AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaView2(@e0_2 Context context, @e0_2 AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * FrameLayout gained this four-argument constructor in API 21, so this overload must not run on
   * older versions.
   */
  @TargetApi(21)
  public MediaView2(
      @e0_2 Context context,
      @e0_2 AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Sets the {@link android.widget.ImageView.ScaleType}.
   *
   * @param scaleType {@link android.widget.ImageView.ScaleType} of the image.
   */
  public void setImageScaleType(@e0_2 ImageView.ScaleType scaleType) {
    this.imageScaleType = scaleType;
  }

  /**
   * Sets the media content of this view.
   *
   * @param mediaContent the media to be displayed in the MediaView2.
   */
  public void setMediaContent(@e0_2 l_2 mediaContent) {
    this.mediaContent = mediaContent;
  }
}
