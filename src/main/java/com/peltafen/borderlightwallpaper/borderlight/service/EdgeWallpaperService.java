/*
 * A live wallpaper that draws a rotating colour-gradient border along the screen outline, with an
 * optional notch cut into the top edge, optional centred text and an optional background image.
 * Everything outside the outline is masked in black. The engine builds its paints, gradient,
 * outline and text in onSurfaceChanged, and rebuilds the outline, image or text when a matching
 * preference key changes. While the wallpaper is visible, frames chain through a Runnable that
 * draw reposts on the handler. The keyguard state blends the border size, image opacity and
 * saturation between lock and home values, and time since showing drives the border's grow-in and
 * the gradient's rotation.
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
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.peltafen.borderlightwallpaper.utilities.ImageProvider;
import com.peltafen.borderlightwallpaper.utilities.PreferenceUtilities;

/**
 * Hands out a new LightWallpaperEngine on each onCreateEngine call; the service keeps no state of
 * its own.
 */
public class EdgeWallpaperService extends WallpaperService {

	public EdgeWallpaperService() {
		super();
	}

	@Override
	public Engine onCreateEngine() {
		return new LightWallpaperEngine();
	}

	private class LightWallpaperEngine extends Engine {

		/**
		 * Lengths of the lock-to-home blend in unlockProgress; the fast one is used when the
		 * unlock came less than 200 ms after the wallpaper became visible.
		 */
		private static final int UNLOCK_ANIMATION_MILLIS     = 500;
		private static final int UNLOCK_ANIMATION_FAST_MILLIS = 120;
		/**
		 * Length of the overshoot grow-in of the border, counted from showTime plus
		 * ANIMATION_DELAY_MILLIS.
		 */
		private static final int ANIMATION_MILLIS             = 1000;
		private static final int ANIMATION_DELAY_MILLIS       = 300;

		private PreferenceUtilities mPreferenceUtilities;

		private SurfaceHolder holder;
		private Paint blackFillPaint;
		private Paint borderPaint;
		private Paint imagePaint;
		private Path path;
		private Path invPath;
		private SharedPreferences prefs;
		private SharedPreferences.OnSharedPreferenceChangeListener listener;
		/**
		 * Each run draws one frame, and draw reposts this same Runnable, so frames keep chaining
		 * until visible is false or the callbacks are removed.
		 */
		private Runnable drawWallpaper = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};
		private Handler handler = new Handler();

		/**
		 * Portrait-oriented size: in landscape these hold the swapped surface size, and draw
		 * rotates the canvas to match.
		 */
		private int surfaceWidth;
		private int surfaceHeight;

		private SweepGradient grad;
		private ColorMatrixColorFilter colorFilter;
		private ColorMatrix cm, darken;

		private Paint namepaint;
		private int font,size;
		private String nameStr;

		/**
		 * Both use System.nanoTime units; unlockTime 0 marks that the wallpaper was already
		 * unlocked when shown.
		 */
		private long showTime = 0;
		private long unlockTime = 0;

		private boolean locked;
		private boolean visible;
		private boolean rotated;
		private boolean unlockedInstantly;

		private Bitmap backgroundImage;

		private int Color1;
		private int Color2;
		private int Color3;
		private int Color4;
		private int Color5;
		private int Color6;
		private int name_color;

		public LightWallpaperEngine() {
			super();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			this.holder = surfaceHolder;
			this.mPreferenceUtilities = PreferenceUtilities.getInstance().initPreference(getApplicationContext());
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);

			// Width and height are swapped in landscape so that the outline, gradient centre and
			// text are always laid out in portrait coordinates.
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				this.surfaceWidth = height;
				this.surfaceHeight = width;
				this.rotated = true;
			} else {
				this.surfaceWidth = width;
				this.surfaceHeight = height;
				this.rotated = false;
			}

			blackFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			namepaint = new Paint();

			blackFillPaint.setStyle(Paint.Style.FILL);
			blackFillPaint.setColor(Color.BLACK);

			borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setColor(Color.WHITE);

			imagePaint = new Paint();
			imagePaint.setColor(Color.WHITE);

			// Both matrices start as identity, so the first filter leaves the image unchanged;
			// draw sets saturation and scale on every frame.
			cm = new ColorMatrix();
			darken = new ColorMatrix();
			cm.postConcat(darken);
			colorFilter = new ColorMatrixColorFilter(cm);
			imagePaint.setColorFilter(colorFilter);

			prefs = getSharedPreferences(PreferenceUtilities.PREFERENCE_NAME, MODE_PRIVATE);
			prefs.unregisterOnSharedPreferenceChangeListener(listener);
			listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
				@Override
				public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

					// Keys that change geometry rebuild the outline and its inverse mask.
					if (key.equals("Notch_Enable") ||
							key.equals("Border_Top_Radius") ||
							key.equals("Border_Bottom_Radius") ||
							key.equals("Animation_Speed") ||
							key.equals("Border_Size_Home") ||
							key.equals("Border_Size_Lock") ||
							key.equals("Notch_Width") ||
							key.equals("Notch_Height") ||
							key.equals("Notch_Top_Corner_Radius") ||
							key.equals("Notch_Bottom_Corner_Radius") ||
							key.equals("Notch_Bottom_Fullness")) {
						synchronized (this) {
							createPath();
						}
					}

					// The last condition reads a stored flag rather than the key, so while that
					// flag is set any preference change reloads the image; the flag is cleared
					// before the reload.
					if (key.equals("BackgroundNew") ||
							key.equals("BackgroundEnable") ||
							key.equals("BackgroundHomeOpacity") ||
							key.equals("BackgroundLockOpacity") ||
							key.equals("BackgroundHomeDesaturation") ||
							key.equals("BackgroundLockDesaturation") ||
							mPreferenceUtilities.isBackgroundNew("BackgroundNew")) {
						synchronized (this) {
							mPreferenceUtilities.saveBackgroundNew("BackgroundNew", false);
							updateBackgroundImage();
						}
					}

					if (key.equals("Text_Enable") ||
							key.equals("Text_Size") ||
							key.equals("Text_String") ||
							key.equals("Text_Font") ) {
						synchronized (this) {
							createText();
						}
					}
				}
			};

			Color1 = mPreferenceUtilities.getBorderColor_1("Color_1");
			Color2 = mPreferenceUtilities.getBorderColor_2("Color_2");
			Color3 = mPreferenceUtilities.getBorderColor_3("Color_3");
			Color4 = mPreferenceUtilities.getBorderColor_4("Color_4");
			Color5 = mPreferenceUtilities.getBorderColor_5("Color_5");
			Color6 = mPreferenceUtilities.getBorderColor_6("Color_6");

			// Centred on the portrait-space middle; with null positions the six colours are spread
			// evenly around one full turn.
			grad = new SweepGradient(surfaceWidth / 2, surfaceHeight / 2, new int[]{Color1, Color2, Color3,Color4,Color5,Color6}, null);
			borderPaint.setShader(grad);

			namepaint.setTextAlign(Paint.Align.CENTER);
			// Text shares the border's shader, so its colours rotate with the border.
			namepaint.setShader(grad);
			namepaint.setColor(Color.WHITE);

			// Registered only after every field the callback touches has been set up.
			prefs.registerOnSharedPreferenceChangeListener(listener);

			createPath();
			updateBackgroundImage();
			createText();
		}

		/**
		 * Reads the text size, string and font index, then loads the font asset for that index;
		 * any index not listed falls through to the same file as index 12. The size is scaled
		 * through namesize: for example, Text_Size 50 at density 2 gives 50 × 0.6 × 2 = 60 px.
		 */
		private void createText() {
			size = mPreferenceUtilities.getTextSize("Text_Size");
			nameStr = mPreferenceUtilities.getTextString("Text_String");

			font = mPreferenceUtilities.getTextFont("Text_Font");

			if (font == 1) {
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_1.otf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));

			} else if (font == 2) {
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_2.ttf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));

			} else if (font == 3) {
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_5.ttf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			} else if (font == 4) {
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_6.otf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			} else if (font == 5) {
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_8.otf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			} else if (font == 6){
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_9.ttf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			} else if (font == 7){
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_10.otf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			} else if (font == 8){
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_12.ttf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			} else if (font == 9){
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font_13.ttf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			} else if (font == 12){
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sketck 3D.otf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			}else {
				namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sketck 3D.otf"));
				namepaint.setTextSize(namesize((float) (size*0.6)));
			}
		}

		/**
		 * Traces the outline starting at the top of the right edge, running left along the top
		 * (around the notch if it is enabled), down the left side, across the bottom and back up
		 * the right side.
		 */
		private void createPath() {
			float roundRadiusTop = mPreferenceUtilities.getBorderTopRadius("Border_Top_Radius");
			float roundRadiusBottom = mPreferenceUtilities.getBorderBottomRadius("Border_Bottom_Radius");
			float nHeight = mPreferenceUtilities.getNotchHeight("Notch_Height");
			float nWidth = mPreferenceUtilities.getNotchWidth("Notch_Width");
			// The stored notch width is treated as a half-width.
			nWidth *= 2;

			float nTopRadius = mPreferenceUtilities.getNotchTopCornerRadius("Notch_Top_Corner_Radius");
			float nBottomRadius = mPreferenceUtilities.getNotchBottomCornerRadius("Notch_Bottom_Corner_Radius");

			float w = surfaceWidth + 2;
			float h = surfaceHeight + 2;

			// wShort is the straight top run between the corners, and nDiff is the run on each
			// side of the notch. For example, a 1080 px surface with a top radius of 40 gives
			// wShort 1002; a notch width of 100 becomes 200, giving nDiff 401.
			float wShort = w - roundRadiusTop * 2;
			float nDiff = (wShort - nWidth) / 2;
			// A fullness of 100 gives 0, which puts the bottom-corner control point straight below
			// the start, like the other corners. A fullness of 0 shifts it a full radius sideways.
			// For example, a radius of 20 at fullness 50 gives 10.
			float nBottomFullness = (1 - (mPreferenceUtilities.getNotchBottomFullness("Notch_Bottom_Fullness") / 100f)) * nBottomRadius;

			path = new Path();

			path.moveTo(w - 1, -1 + roundRadiusTop);
			path.rQuadTo(0, -roundRadiusTop, -roundRadiusTop, -roundRadiusTop); // top right corner

			// The notch is drawn only in portrait.
			if (!rotated && mPreferenceUtilities.isNotchEnable("Notch_Enable")) {
				path.rLineTo(-nDiff + nTopRadius, 0); // top edge right of the notch

				path.rQuadTo(-nTopRadius, 0, -nTopRadius, nTopRadius);
				// The vertical drop is shortened by both curve radii so that the notch's total
				// depth equals nHeight.
				path.rLineTo(0, nHeight - nTopRadius - nBottomRadius);
				path.rQuadTo(-nBottomFullness, nBottomRadius - nBottomFullness, -nBottomRadius, nBottomRadius);
				path.rLineTo(-nWidth + nBottomRadius + nBottomRadius, 0);
				path.rQuadTo(nBottomFullness - nBottomRadius, -nBottomFullness, -nBottomRadius, -nBottomRadius);
				path.rLineTo(0, -nHeight + nTopRadius + nBottomRadius);
				path.rQuadTo(0, -nTopRadius, -nTopRadius, -nTopRadius);
				path.rLineTo(-nDiff + nTopRadius, 0); // top edge left of the notch
			} else {
				path.rLineTo(-wShort, 0); // top edge
			}

			path.rQuadTo(-roundRadiusTop, 0, -roundRadiusTop, roundRadiusTop); // top left corner
			path.rLineTo(0, h - (roundRadiusTop + roundRadiusBottom)); // left edge

			path.rQuadTo(0, roundRadiusBottom, roundRadiusBottom, roundRadiusBottom); // bottom left corner
			path.rLineTo(w - (roundRadiusBottom + roundRadiusBottom), 0); // bottom edge

			path.rQuadTo(roundRadiusBottom, 0, roundRadiusBottom, -roundRadiusBottom); // bottom right corner
			path.rLineTo(0, -h + (roundRadiusTop + roundRadiusBottom)); // right edge

			path.close();

			// An inverse even-odd fill covers everything outside the outline, so painting it black
			// last hides the outer half of the stroke.
			invPath = new Path(path);
			invPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
		}

		private void draw() {
			if(visible) {
				updateLockState();
				final Surface surface = holder.getSurface();
				Canvas c = surface.lockHardwareCanvas();
				if(rotated) {
					// Rotating by -90 and then shifting down by the portrait width maps a portrait
					// point (x, y) to (y, surfaceWidth - x), which fills the landscape surface.
					Matrix translate = new Matrix();
					translate.preRotate(-90);
					translate.postTranslate(0, surfaceWidth);
					c.setMatrix(translate);
				}

				// Milliseconds since showTime plus the 300 ms delay; the value is negative during
				// the delay. For example, 800 ms after showing gives 500.
				int timeDiff = (int) (((System.nanoTime() - (showTime+(ANIMATION_DELAY_MILLIS*1000000l)))/1000000l));
				float borderSize = lerp(mPreferenceUtilities.getBorderLockSize("Border_Size_Lock"), mPreferenceUtilities.getBorderHomeSize("Border_Size_Home"), unlockProgress());

				Interpolator interpolator = new OvershootInterpolator();
				// Clamped to 0..1000 ms before overshoot interpolation, so the border grows from
				// zero past its full size and settles back. It has zero width throughout the
				// delay.
				int clampedTime = Math.min(timeDiff, ANIMATION_MILLIS);
				clampedTime = Math.max(clampedTime, 0);
				borderSize *= interpolator.getInterpolation(clampedTime/(float)ANIMATION_MILLIS);

				c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

				if (backgroundImage != null && mPreferenceUtilities.isBackgroundEnable("BackgroundEnable")) {
					// The image is centred using integer halves; the shift is negative when the
					// image is larger than the surface.
					float shiftLeft = (surfaceWidth - backgroundImage.getWidth()) / 2;
					float shiftTop = (surfaceHeight - backgroundImage.getHeight()) / 2;
					// Desaturation percentages become saturation factors: for example, 30 becomes
					// 0.7.
					float desatLock = 1 - (mPreferenceUtilities.getBackgroundLockDesaturation("BackgroundLockDesaturation") / 100f);
					float desatHome = 1 - (mPreferenceUtilities.getBackgroundHomeDesaturation("BackgroundHomeDesaturation") / 100f);
					float opacity = lerp((mPreferenceUtilities.getBackgroundLockOpacity("BackgroundLockOpacity") / 100f),
							(mPreferenceUtilities.getBackgroundHomeOpacity("BackgroundHomeOpacity") / 100f),
							unlockProgress());
					cm.setSaturation(lerp(desatLock, desatHome, unlockProgress()));
					// Scales RGB by the opacity and keeps alpha, so lower opacity darkens the
					// image toward black.
					darken.setScale(opacity, opacity, opacity, 1);
					cm.postConcat(new ColorMatrix(darken));
					imagePaint.setColorFilter(new ColorMatrixColorFilter(cm));
					c.drawBitmap(backgroundImage, shiftLeft, shiftTop, imagePaint);
				} 

				// The period is in milliseconds per degree. Speed 20 gives 1, so the gradient
				// turns one degree per millisecond; speed 11 gives about 20, roughly 0.05 degrees
				// per millisecond.
				double period = Math.pow(21.0f - mPreferenceUtilities.getBorderAnimationSpeed("Animation_Speed"), 1.3);
				double angle = timeDiff / period;
				Matrix gradmatrix = new Matrix();
				gradmatrix.preRotate((float) angle, surfaceWidth / 2, surfaceHeight / 2);
				grad.setLocalMatrix(gradmatrix);
				borderPaint.setStrokeWidth(borderSize); 

				int xPos1 = (surfaceWidth / 2);
				// Ascent is negative, so subtracting half of descent plus ascent moves the
				// baseline until the glyphs are centred vertically on the screen middle.
				int yPos = (int) ((surfaceHeight / 2) - ((namepaint.descent() + namepaint.ascent()) / 2)) ;

				if (borderSize > 0.001f) {
					c.drawPath(path, borderPaint);
				}
				createText();
				namepaint.setStrokeWidth(borderSize);
				if(mPreferenceUtilities.isTextEnable("Text_Enable")){
					// With several lines, the first is drawn at the centred baseline and each
					// later line one text height below it, so the block extends downward from the
					// centre.
					String[] lines=nameStr.split("\n");      
					if(lines.length==1){ 
						c.drawText(lines[0], xPos1, yPos, namepaint);
					}else{
						int  height=yPos;
						for(String s:lines){
							c.drawText(s, xPos1, height, namepaint); 
							height =(int) (height+(-namepaint.ascent() + namepaint.descent()));
						}
					}
				}

				// The black mask is drawn last, over the border, image and text.
				c.drawPath(invPath, blackFillPaint);

				surface.unlockCanvasAndPost(c);
				// Schedules the next frame with no delay; the chain ends when a run finds visible
				// false or the callbacks are removed.
				handler.post(drawWallpaper);
			}
		}

		/**
		 * Replaces the image each time it is called; the result may be null, and draw then skips
		 * the background.
		 */
		private void updateBackgroundImage() {
			ImageProvider imageProvider = new ImageProvider();
			backgroundImage = imageProvider.getImage(getApplicationContext());
		}

		/**
		 * Converts dp to pixels by screen density, truncated to an int.
		 */
		public int namesize(float f) {
			return ((int) (getResources().getDisplayMetrics().density * f));
		}

		/**
		 * Returns 0 while locked and 1 if the wallpaper was shown already unlocked. Otherwise it
		 * returns the elapsed fraction of the unlock blend: for example, 60 ms into a fast unlock
		 * gives 60 / 120 = 0.5.
		 */
		private float unlockProgress() {
			if (locked) return 0;
			if (unlockedInstantly) return 1;

			if ((unlockTime - showTime) < 200000000L) {
				return Math.min(1, (((System.nanoTime() - unlockTime)/1000000l)/(float)UNLOCK_ANIMATION_FAST_MILLIS));
			} else {
				return Math.min(1, (((System.nanoTime() - unlockTime)/1000000l)/(float)UNLOCK_ANIMATION_MILLIS));
			}
		}

		private float lerp(float a, float b, float progress) {
			return a + progress * (b-a);
		}

		/**
		 * unlockTime is recorded only on the locked-to-unlocked transition, so the blend counts
		 * from the first frame that sees the unlock.
		 */
		private void updateLockState() {
			KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
			if(km.inKeyguardRestrictedInputMode()) {
				locked = true;
			} else if (locked) {
				locked = false;
				unlockTime = System.nanoTime();
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if(visible) {
				showTime = System.nanoTime();
				updateLockState();
				unlockedInstantly = !locked;

				if (unlockedInstantly) {
					unlockTime = 0;
				}
				handler.post(drawWallpaper);
			} else {
				// Removing the pending frame ends the chain while hidden; a later
				// onVisibilityChanged(true) starts it again.
				handler.removeCallbacks(drawWallpaper);
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Stops the frame chain and detaches the listener so that no callback runs on the
			// destroyed engine.
			handler.removeCallbacks(drawWallpaper);
			if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(listener);
		}
	}
}
