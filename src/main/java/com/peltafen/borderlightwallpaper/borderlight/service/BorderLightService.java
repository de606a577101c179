/*
 * Live wallpaper that draws a border around the screen edge: a rounded outline, with an optional
 * notch in its top edge, stroked with a spinning six-color sweep gradient, plus an optional
 * background bitmap and centered multi-line text inside it. Everything outside the outline is
 * painted black last. onSurfaceChanged builds paints, path, background and text from
 * PreferenceUtilities, and a SharedPreferences listener rebuilds parts whose keys change. Frames
 * loop on mHandler: showing posts the first draw, each draw posts the next, and hiding removes it.
 * Border width and background look blend between lock-screen and home values as the device
 * unlocks.
 */
package com.peltafen.borderlightwallpaper.borderlight.service;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import com.peltafen.borderlightwallpaper.utilities.ImageProvider;
import com.peltafen.borderlightwallpaper.utilities.PreferenceUtilities;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

public class BorderLightService extends WallpaperService {

  /**
   * The engine gets the application context, not the service.
   */
  public Engine onCreateEngine() {
    return new BorderLightEngine(getApplicationContext());
  }

  public class BorderLightEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SurfaceHolder mSurfaceHolder;
    private long unlockTime = 0; // system time when the unlock animation is started
    private long showTime = 0; // system time when the ring animation is started
    /**
     * This is true while the keyguard is showing, and updateLockState refreshes it every frame.
     */
    private boolean locked;

    /**
     * This is set when the wallpaper becomes visible already unlocked, and it is reset only in
     * onVisibilityChanged.
     */
    private boolean unlockedInstantly;
    private boolean visible;

    private Paint mBlackFillPaint;
    private SweepGradient mBorderGradient;
    private Paint mBorderPaint;
    private String mFontFamily;

    private int mTextSize;
    private String mTextString;
    private Paint mTextPaint;

    private ColorMatrix mColorMatrix;
    private Paint mBackgroundPaint;
    private ColorMatrix mDarkColorMatrix;
    private ColorMatrixColorFilter mColorMatrixColorFilter;

    private int mColor_1;
    private int mColor_2;
    private int mColor_3;
    private int mColor_4;
    private int mColor_5;
    private int mColor_6;

    /**
     * These are drawing coordinates, always in landscape layout, so in portrait they hold the
     * surface's height and width swapped.
     */
    private int mSurfaceHeight;
    private int mSurfaceWidth;

    private Bitmap mBackgroundImage;

    /**
     * draw reposts this runnable, so removing it from the handler is what stops the frame loop.
     */
    private Runnable drawWallpaper = new Runnable() {
      @Override
      public void run() {
        draw();
      }
    };

    private Context mContext;

    /**
     * mPath is the border's center line, and mFinalPath is a copy with inverse fill used to black
     * out everything outside it.
     */
    private Path mPath = new Path();
    private Path mFinalPath = new Path();

    private Handler mHandler;
    private PreferenceUtilities mPreferenceUtilities;

    private boolean isPortrait = true;

    BorderLightEngine(Context context) {
      super();

      // The handler binds to the thread that creates the engine, and every frame runs on that
      // thread.
      mHandler = new Handler();
      mContext = context;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
      super.onCreate(surfaceHolder);

      mSurfaceHolder = surfaceHolder;
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      super.onSurfaceChanged(holder, format, width, height);

      mPreferenceUtilities = PreferenceUtilities.getInstance().initPreference(mContext);

      // In portrait the sides are swapped so the path can be built in landscape coordinates, and
      // draw rotates the canvas back. Example: a 1080x2400 portrait surface gives mSurfaceWidth
      // 2400 and mSurfaceHeight 1080.
      if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        isPortrait = false;
      } else {
        mSurfaceWidth = height;
        mSurfaceHeight = width;
        isPortrait = true;
      }

      mBlackFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mBlackFillPaint.setStyle(Paint.Style.FILL);
      mBlackFillPaint.setColor(Color.BLACK);

      mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mBorderPaint.setStyle(Paint.Style.STROKE);
      mBorderPaint.setColor(Color.WHITE);

      mBackgroundPaint = new Paint();
      mBackgroundPaint.setColor(Color.WHITE);
      mDarkColorMatrix = new ColorMatrix();

      // Setup initial color filter.
      mColorMatrix = new ColorMatrix();
      // mDarkColorMatrix is still identity at this point, so the first filter changes nothing.
      // draw rebuilds the filter every frame.
      mColorMatrix.postConcat(mDarkColorMatrix);
      mColorMatrixColorFilter = new ColorMatrixColorFilter(mColorMatrix);
      mBackgroundPaint.setColorFilter(mColorMatrixColorFilter);

      // Colors are read only here and not in the preference listener, so new colors take effect
      // after the next surface change.
      mColor_1 = mPreferenceUtilities.getBorderColor_1("Color_1");
      mColor_2 = mPreferenceUtilities.getBorderColor_2("Color_2");
      mColor_3 = mPreferenceUtilities.getBorderColor_3("Color_3");
      mColor_4 = mPreferenceUtilities.getBorderColor_4("Color_4");
      mColor_5 = mPreferenceUtilities.getBorderColor_5("Color_5");
      mColor_6 = mPreferenceUtilities.getBorderColor_6("Color_6");

      // The gradient sweeps around the center of the landscape drawing area, and draw spins it
      // through its local matrix.
      mBorderGradient = new SweepGradient(mSurfaceWidth / 2, mSurfaceHeight / 2, new int[]{mColor_1, mColor_2, mColor_3, mColor_4, mColor_5, mColor_6}, null);
      mBorderPaint.setShader(mBorderGradient);

      mTextPaint = new Paint();
      mTextPaint.setTextAlign(Paint.Align.CENTER);
      // The text shares the border's gradient, so it rotates along with the border.
      mTextPaint.setShader(mBorderGradient);
      mTextPaint.setColor(Color.WHITE);

      mPreferenceUtilities.getSharePreferences().registerOnSharedPreferenceChangeListener(this);

      createPath();

      updateBackgroundImage();

      createText();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Only shape keys rebuild the path. Sizes and speed are also read again on every frame.
      if (key.equals("Notch_Enable") || key.equals("Border_Top_Radius") || key.equals("Border_Bottom_Radius") || key.equals("Animation_Speed") || key.equals("Border_Size_Home") || key.equals("Border_Size_Lock") ||
          key.equals("Notch_Width") || key.equals("Notch_Height") || key.equals("Notch_Top_Corner_Radius") || key.equals("Notch_Bottom_Corner_Radius") || key.equals("Notch_Bottom_Fullness")) {
        synchronized (this) {
          createPath();
        }
      } else if (key.equals("BackgroundNew") && mPreferenceUtilities.isBackgroundNew("BackgroundNew")) {
        // Clearing the flag fires this listener again for the same key, but the flag test then
        // fails, so the image reloads only once.
        mPreferenceUtilities.saveBackgroundNew("BackgroundNew", false);
        updateBackgroundImage();
      } else if (key.equals("Text_Enable")) {
        createText();
      }
    }

    private void createText() {
      mTextSize = mPreferenceUtilities.getTextSize("Text_Size");
      mTextString = mPreferenceUtilities.getTextString("Text_String");
      mTextPaint.setTypeface(StringUtilities.getTypeFace(mContext, mFontFamily));

      // The setting is scaled by 0.6 before conversion. Example: 30 becomes 18.0.
      mTextPaint.setTextSize(StringUtilities.getTextSize(mContext, (float) (mTextSize * 0.6)));
    }

    private void createPath() {
      float borderTopRadius = mPreferenceUtilities.getBorderTopRadius("Border_Top_Radius");
      float borderBottomRadius = mPreferenceUtilities.getBorderBottomRadius("Border_Bottom_Radius");

      float notchHeight = mPreferenceUtilities.getNotchHeight("Notch_Height");
      // The preference holds half of the notch width.
      float notchWidth = mPreferenceUtilities.getNotchWidth("Notch_Width") * 2;

      float notchTopCornerRadius = mPreferenceUtilities.getNotchTopCornerRadius("Notch_Top_Corner_Radius");
      float notchBottomCornerRadius = mPreferenceUtilities.getNotchBottomCornerRadius("Notch_Bottom_Corner_Radius");

      // The outline extends one pixel past every edge. Example: width 2000 gives right 2002.
      float right = mSurfaceWidth + 2;
      float bottom = mSurfaceHeight + 2;

      // This is the straight top edge between the two rounded corners. With right 2002 and a top
      // radius of 50 it is 1902.
      float horizontalDistance = right - borderTopRadius - borderTopRadius;
      // This is the straight run on each side of the notch. With 1902 and a notch width of 200 it
      // is 851.
      float notchXValue = (horizontalDistance - notchWidth) / 2;

      // At 100 percent, notchYValue is 0 and the first bottom-corner control point sits one radius
      // straight below that corner's start. At 0 percent it sits one radius to the left, level
      // with the start.
      float fullness = 1 - (mPreferenceUtilities.getNotchBottomFullness("Notch_Bottom_Fullness") / 100.0f);
      float notchYValue = fullness * notchBottomCornerRadius;

      mPath = new Path();

      // The outline starts on the right edge just below the top-right corner, runs left along the
      // top, goes down the left side, runs right along the bottom, and comes back up the right
      // side.
      mPath.moveTo(right - 1, -1 + borderTopRadius);

      mPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);

      // The notch is cut only in landscape layout and only when notches are enabled.
      if (isPortrait || !mPreferenceUtilities.isNotchEnable("Notch_Enable")) {
        mPath.rLineTo(-horizontalDistance, 0);
      } else {
        // The side runs, corners and notch span add up to horizontalDistance, so this branch
        // reaches the same top-left point as the plain edge.
        mPath.rLineTo(-notchXValue + notchTopCornerRadius, 0);

        mPath.rQuadTo(-notchTopCornerRadius, 0, -notchTopCornerRadius, notchTopCornerRadius);

        mPath.rLineTo(0, notchHeight - notchTopCornerRadius - notchBottomCornerRadius);

        mPath.rQuadTo(-notchYValue, notchBottomCornerRadius - notchYValue, -notchBottomCornerRadius, notchBottomCornerRadius);

        mPath.rLineTo(-notchWidth + notchBottomCornerRadius + notchBottomCornerRadius, 0);

        mPath.rQuadTo(-notchBottomCornerRadius + notchYValue, -notchYValue, -notchBottomCornerRadius, -notchBottomCornerRadius);

        mPath.rLineTo(0, -notchHeight + notchTopCornerRadius + notchBottomCornerRadius);

        mPath.rQuadTo(0, -notchTopCornerRadius, -notchTopCornerRadius, -notchTopCornerRadius);

        mPath.rLineTo(-notchXValue + notchTopCornerRadius, 0);
      }

      mPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);

      // Each straight piece subtracts the two corner radii it joins, so the closing segment ends
      // exactly at the start point.
      mPath.rLineTo(0, bottom - borderTopRadius - borderBottomRadius);

      mPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);

      mPath.rLineTo(right - borderBottomRadius - borderBottomRadius, 0);

      mPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);

      mPath.rLineTo(0, -bottom + borderTopRadius + borderBottomRadius);

      mPath.close();

      mFinalPath = new Path(mPath);
      // Inverse even-odd fill makes drawPath paint every pixel outside the outline.
      mFinalPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    private void draw() {
      if (visible) {
        updateLockState();

        Surface surface = mSurfaceHolder.getSurface();
        Canvas canvas = surface.lockHardwareCanvas();

        long drawStartTime = System.nanoTime();

        // In portrait, the canvas rotates the landscape drawing by -90 degrees and shifts it down
        // by its long side so it fills the portrait surface.
        if (isPortrait) {
          Matrix matrix = new Matrix();
          matrix.preRotate(-90);
          matrix.postTranslate(0, mSurfaceWidth);
          canvas.setMatrix(matrix);
        }

        // This counts milliseconds from 300 ms after the wallpaper appeared, so it is negative
        // during that delay.
        int elapsedTime = (int) ((drawStartTime - (showTime + 300_000_000L)) / 1_000_000);

        float sizeLock = mPreferenceUtilities.getBorderLockSize("Border_Size_Lock");
        float sizeHome = mPreferenceUtilities.getBorderHomeSize("Border_Size_Home");
        // The stroke width moves from the lock size to the home size as the unlock progresses.
        float currentSize = lerp(sizeLock, sizeHome, unlockProgress());

        OvershootInterpolator interpolator = new OvershootInterpolator();
        // During the delay the time clamps to 0, the interpolation returns 0 and the border is
        // skipped. Over the next second the width grows past its target and then settles at full
        // size.
        int clampedTime = Math.max(Math.min(elapsedTime, 1000), 0);

        currentSize = currentSize * (interpolator.getInterpolation(clampedTime / 1000.0f));

        //Clean Canvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (mBackgroundImage != null && mPreferenceUtilities.isBackgroundEnable("BackgroundEnable")) {
          // This centers the bitmap. Example: a surface width of 2000 and an image width of 1800
          // give x 100.
          float backgroundPositionX = (mSurfaceWidth - mBackgroundImage.getWidth()) / 2;
          float backgroundPositionY = (mSurfaceHeight - mBackgroundImage.getHeight()) / 2;

          float backgroundLockDesaturation = 1 - (mPreferenceUtilities.getBackgroundLockDesaturation("BackgroundLockDesaturation") / 100.0f);
          float backgroundHomeDesaturation = 1 - (mPreferenceUtilities.getBackgroundHomeDesaturation("BackgroundHomeDesaturation") / 100.0f);
          float currentDesaturation = lerp(backgroundLockDesaturation, backgroundHomeDesaturation, unlockProgress());

          float backgroundLockOpacity = mPreferenceUtilities.getBackgroundLockOpacity("BackgroundLockOpacity") / 100.0f;
          float backgroundHomeOpacity = mPreferenceUtilities.getBackgroundHomeOpacity("BackgroundHomeOpacity") / 100.0f;
          float currentOpacity = lerp(backgroundLockOpacity, backgroundHomeOpacity, unlockProgress());

          // setSaturation resets the matrix, so the darkening concatenated below does not build up
          // across frames. A desaturation setting of 30 gives saturation 0.7.
          mColorMatrix.setSaturation(currentDesaturation);

          // Red, green and blue are scaled by the opacity fraction while alpha stays at 1, so
          // lower values darken the image.
          mDarkColorMatrix.setScale(currentOpacity, currentOpacity, currentOpacity, 1.0f);
          mColorMatrix.postConcat(new ColorMatrix(mDarkColorMatrix));
          mBackgroundPaint.setColorFilter(new ColorMatrixColorFilter(mColorMatrix));

          canvas.drawBitmap(mBackgroundImage, backgroundPositionX, backgroundPositionY, mBackgroundPaint);
        }

        // A higher speed setting gives a smaller divisor. Setting 20 gives 1^1.3 = 1, which is one
        // degree per millisecond. Setting 11 gives 10^1.3 ≈ 19.95, about 50 degrees per second.
        float animationSpeed = 21 - mPreferenceUtilities.getBorderAnimationSpeed("Animation_Speed");
        double animationScale = Math.pow(animationSpeed, 1.3);

        double angle = elapsedTime / animationScale;

        Matrix matrix = new Matrix();
        matrix.preRotate((float) angle, mSurfaceWidth / 2, mSurfaceHeight / 2);
        mBorderGradient.setLocalMatrix(matrix);

        mBorderPaint.setStrokeWidth(currentSize);

        // This baseline centers one line of text vertically, and any further lines go below it.
        int textBaseline = (int) ((mSurfaceHeight / 2) - ((mTextPaint.descent() + mTextPaint.ascent()) / 2));

        if (currentSize > 0.001f) {
          canvas.drawPath(mPath, mBorderPaint);
        }

        // Text settings are re-read every frame, so string and size changes appear without a
        // preference callback.
        createText();
        mTextPaint.setStrokeWidth(currentSize);

        if (mPreferenceUtilities.isTextEnable("Text_Enable")) {
          int xPos = mSurfaceWidth / 2;
          int yPos = textBaseline;

          for (String line : mTextString.split("\n")) {
            canvas.drawText(line, xPos, yPos, mTextPaint);
            // ascent is negative, so this advances by one full line height.
            yPos += -(mTextPaint.ascent()) + (mTextPaint.descent());
          }
        }

        // The mask is drawn last so it covers the stroke's outer half and any background or text
        // outside the outline.
        canvas.drawPath(mFinalPath, mBlackFillPaint);

        surface.unlockCanvasAndPost(canvas);
        // This queues the next frame right away. The loop runs until the callback is removed from
        // the handler.
        mHandler.post(drawWallpaper);
      }
    }

    private void updateBackgroundImage() {
      ImageProvider imageProvider = new ImageProvider();
      mBackgroundImage = imageProvider.getImage(mContext);
    }

    /**
     * This returns 0 while locked and 1 when the wallpaper was shown already unlocked. Otherwise
     * it ramps up from the unlock time over 120 ms if the unlock came within 200 ms of showing, or
     * over 500 ms otherwise. Example: 250 ms into a 500 ms ramp gives 0.5.
     */
    private float unlockProgress() {
      if (locked) {
        return 0;
      } else if (unlockedInstantly) {
        return 1;
      } else {
        if ((unlockTime - showTime) < 200_000_000L) {
          return Math.min(1, ((System.nanoTime() - unlockTime) / 1_000_000) / 120.0f);
        } else {
          return Math.min(1, ((System.nanoTime() - unlockTime) / 1_000_000) / 500.0f);
        }
      }
    }

    /**
     * unlockTime is recorded only on a change from locked to unlocked, so staying unlocked leaves
     * it unchanged.
     */
    private void updateLockState() {
      KeyguardManager keyguardManager = (KeyguardManager) mContext.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);

      boolean isDeviceLocked = keyguardManager.inKeyguardRestrictedInputMode();

      if (isDeviceLocked)
        locked = true;
      else if (locked) {
        locked = false;
        unlockTime = System.nanoTime();
      }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
      this.visible = visible;

      if (visible) {
        showTime = System.nanoTime();
        updateLockState();

        // A wallpaper shown while unlocked gets progress 1 at once. The flag stays set if the
        // device locks later, so an unlock during the same visible period also jumps straight to
        // 1.
        unlockedInstantly = !locked;

        if (unlockedInstantly) {
          unlockTime = 0;
        }

        // This starts the frame loop. Hiding the wallpaper removes the pending frame, and draw
        // also checks visible before drawing.
        mHandler.post(drawWallpaper);
      } else
        mHandler.removeCallbacks(drawWallpaper);
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      mHandler.removeCallbacks(drawWallpaper);
      // The null check covers an engine destroyed before any surface change set up the
      // preferences.
      if (mPreferenceUtilities != null) mPreferenceUtilities.getSharePreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * This is a linear blend: t of 0 gives a, t of 1 gives b, and 0.5 gives the midpoint.
     */
    private float lerp(float a, float b, float t) {
      return a + (b - a) * t;
    }

  }
}
