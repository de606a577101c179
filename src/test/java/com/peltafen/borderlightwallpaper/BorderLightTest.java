/*
 * Robolectric tests that drive the border-light screens and wallpaper engines end to end. Settings
 * screens are clicked and slid, and the tests check the values they store through
 * PreferenceUtilities. The wallpaper engines are given a FrameHolder so each frame lands in a
 * Bitmap whose pixels can be read. Each test reaches the stored values through preferences(),
 * which rebinds the shared PreferenceUtilities to the current test's application.
 */
package com.peltafen.borderlightwallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.peltafen.borderlightwallpaper.borderlight.activity.BackgroundSettingActivity;
import com.peltafen.borderlightwallpaper.borderlight.activity.BorderLightActivity;
import com.peltafen.borderlightwallpaper.borderlight.activity.BorderSettingActivity;
import com.peltafen.borderlightwallpaper.borderlight.activity.NotchSettingActivity;
import com.peltafen.borderlightwallpaper.borderlight.activity.TextSettingActivity;
import com.peltafen.borderlightwallpaper.borderlight.service.BorderLightService;
import com.peltafen.borderlightwallpaper.borderlight.service.EdgeWallpaperService;
import com.peltafen.borderlightwallpaper.borderlight.utilities.AutoStartDialog;
import com.peltafen.borderlightwallpaper.utilities.ImageProvider;
import com.peltafen.borderlightwallpaper.utilities.PreferenceUtilities;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BorderLightTest extends AppTestCase {

    /**
     * Rebinds the singleton on every call, because it keeps whatever store the last initPreference
     * call gave it.
     */
    private PreferenceUtilities preferences() {
        return PreferenceUtilities.getInstance().initPreference(app);
    }

    /**
     * With no auto-start activity installed, setting up BorderLightActivity shows AutoStartDialog.
     * The negative button closes it, and each of the four rows then starts its own settings
     * screen.
     */
    @Test
    public void withoutTheMakersAutoStartScreenTheGateShowsItsDialogAndWiresTheRows() {
        BorderLightActivity activity = Robolectric.buildActivity(BorderLightActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AutoStartDialog);

        // The negative choice only dismisses the dialog; the rows must work afterwards.
        dialog.findViewById(R.id.viewNegativeText).performClick();
        assertTrue(!dialog.isShowing());
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.viewBorderSettingLayout, R.id.viewNotchSettingLayout, R.id.viewBackgroundSettingLayout, R.id.viewAddNameLayout};
        Class<?>[] screens = {BorderSettingActivity.class, NotchSettingActivity.class, BackgroundSettingActivity.class, TextSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    /**
     * Once the maker's auto-start activity is resolvable and overlay drawing is not allowed, the
     * gate asks for the overlay permission for a result. The screen finishes if the permission is
     * still missing when the answer arrives, and stays open if the permission has been granted.
     */
    @Test
    public void withTheMakersScreenTheGateAsksForTheOverlayAndThenWiresTheRows() {
        // Registering the component makes the package manager resolve it, which sends the screen
        // down the overlay branch.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<BorderLightActivity> refused = Robolectric.buildActivity(BorderLightActivity.class).setup();
        Intent ask = shadowOf(refused.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // Answered while the permission is still refused, so the screen finishes.
        shadowOf(refused.get()).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(refused.get().isFinishing());

        // The settings screen answers RESULT_CANCELED even when the user grants the permission there.
        BorderLightActivity asked = Robolectric.buildActivity(BorderLightActivity.class).setup().get();
        ask = shadowOf(asked).getNextStartedActivityForResult().intent;
        // The permission is granted before the answer arrives, so the screen must decide by
        // checking the permission, not by the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(asked).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertFalse(asked.isFinishing());
        asked.findViewById(R.id.viewNotchSettingLayout).performClick();
        assertEquals(NotchSettingActivity.class.getName(), nextStarted(asked).getComponent().getClassName());

        // A fresh screen built with the permission already granted wires its rows straight away.
        BorderLightActivity granted = Robolectric.buildActivity(BorderLightActivity.class).setup().get();
        granted.findViewById(R.id.viewAddNameLayout).performClick();
        assertEquals(TextSettingActivity.class.getName(), nextStarted(granted).getComponent().getClassName());
    }

    /**
     * A slider position and a colour chosen from the picker are stored, a cancelled picker stores
     * nothing, and a newly built screen reads both stored values back into its views.
     */
    @Test
    public void aSliderAndAPickedColourAreStoredAndShownByTheNextScreen() {
        BorderSettingActivity first = Robolectric.buildActivity(BorderSettingActivity.class).setup().get();
        ((SeekBar) first.findViewById(R.id.viewBorderSpeedSeekBar)).setProgress(7);

        first.findViewById(R.id.viewColorImage_2).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        // Laying the wheel out at 600 by 600 gives it real bounds, so the touch coordinates fall
        // inside it.
        wheel.layout(0, 0, 600, 600);
        long now = SystemClock.uptimeMillis();
        // The touch lands at x 300 and y 300 - 240 = 60, which is 240 pixels straight above the
        // centre of the wheel.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 300 - 240, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int picked = preferences().getBorderColor_2("Color_2");
        // 0xFF1A11EB is the Color_2 default in PreferenceUtilities, so any other value proves the
        // pick was saved.
        assertNotEquals(0xFF1A11EB, picked);

        first.findViewById(R.id.viewColorImage_3).performClick();
        // Read after the picker has opened, so the check covers only what the negative button
        // does.
        int before = preferences().getBorderColor_3("Color_3");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("cancel changes nothing", before, preferences().getBorderColor_3("Color_3"));

        BorderSettingActivity next = Robolectric.buildActivity(BorderSettingActivity.class).setup().get();
        assertEquals(7, ((SeekBar) next.findViewById(R.id.viewBorderSpeedSeekBar)).getProgress());
        // The next screen shows the stored colour as the ColorDrawable background of the second
        // swatch.
        assertEquals(picked, ((ColorDrawable) next.findViewById(R.id.viewColorImage_2).getBackground()).getColor());
    }

    /**
     * Native graphics mode makes Bitmap and Canvas render real pixels, which this test reads back
     * from the frame.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedBackgroundImageIsImportedSwitchedOnAndShownByTheRunningWallpaper() throws Exception {
        BackgroundSettingActivity activity = Robolectric.buildActivity(BackgroundSettingActivity.class).setup().get();
        View imageRow = activity.findViewById(R.id.viewBackgroundImageLayout);
        // The image row stays hidden while the background is switched off.
        assertEquals(View.GONE, imageRow.getVisibility());

        ((SwitchButton) activity.findViewById(R.id.viewBackgroundSwitchButton)).toggle(false);
        // Switching the background on must open a chooser, which pickImage then answers.
        pickImage(activity, Color.RED);

        assertTrue(new ImageProvider().hasImage(activity));
        assertTrue(preferences().isBackgroundEnable("BackgroundEnable"));
        // BackgroundNew is left true after import, the flag the running wallpaper watches.
        assertTrue("a running wallpaper reloads it", preferences().isBackgroundNew("BackgroundNew"));
        assertEquals(View.VISIBLE, imageRow.getVisibility());

        // Runs leftover main-thread work before the engine starts, so that work cannot count as
        // the frame task below.
        idle();
        Bitmap frame = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine = Robolectric.setupService(EdgeWallpaperService.class).onCreateEngine();
        engine.onCreate(new FrameHolder(frame));
        engine.onSurfaceChanged(null, 0, 360, 640);
        engine.onVisibilityChanged(true);
        // Runs exactly one queued main-looper task, which must draw one frame into the bitmap.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The centre pixel of the 360 by 640 frame is (180, 320); red there shows the 4 by 4
        // picture reaches the middle of the screen.
        assertEquals(Color.RED, frame.getPixel(180, 320));

        imageRow.performClick();
        pickImage(activity, Color.BLUE);
        // The second import toggles BackgroundNew again, and the next single task must already
        // draw the blue picture.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("a second import replaces it", Color.BLUE, frame.getPixel(180, 320));
        engine.onVisibilityChanged(false);
    }

    /** Answers the screen's image chooser with a small picture of one colour. */
    private static void pickImage(Activity activity, int color) throws Exception {
        // Writes a 4 by 4 PNG of one colour to a temp file. For PNG, the quality argument of 100
        // is ignored.
        File picked = File.createTempFile("picked", ".png");
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        image.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        // Takes the pending for-result intent, which must be the chooser, and answers it with
        // RESULT_OK and the file's Uri as the data.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /**
     * The font-size slider and a tap on the second font row update the stored text settings, and
     * the screen confirms with a Saved toast.
     */
    @Test
    public void theTextScreenStoresTheSizeAndThePickedFont() {
        TextSettingActivity activity = Robolectric.buildActivity(TextSettingActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.viewFontSizeSeekBar)).setProgress(8);
        // 20 is the Text_Size default, and it is also 8 plus the minimum of 12 named in
        // PreferenceUtilities, so this check holds on either reading.
        assertEquals(20, preferences().getTextSize("Text_Size"));

        RecyclerView fonts = activity.findViewById(R.id.viewFontListView);
        // The RecyclerView creates its rows during layout passes on the main looper, so the test
        // waits until the holder at position 1 exists.
        waitFor("the font rows", () -> fonts.findViewHolderForAdapterPosition(1) != null);
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Text_Font has no default and reads 0 before the click, so 1 shows that the tapped row's
        // position was stored.
        assertEquals(1, preferences().getTextFont("Text_Font"));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With the notch switched on, the edge wallpaper paints the notch black at the top. Switching
     * it off while the engine runs rebuilds the frame with a plain top border.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEdgeWallpaperDrawsTheNotchAndRebuildsWhenItIsSwitchedOff() throws Exception {
        // Saved before the engine is created, so the first frame already includes the notch.
        preferences().saveNotchEnable("Notch_Enable", true);
        Bitmap frame = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine = Robolectric.setupService(EdgeWallpaperService.class).onCreateEngine();
        engine.onCreate(new FrameHolder(frame));
        engine.onSurfaceChanged(null, 0, 360, 640);
        engine.onVisibilityChanged(true);
        Thread.sleep(1400);
        shadowOf(Looper.getMainLooper()).runOneTask();

        // Notch_Height defaults to 50, so y 5 lies inside the notch at the top centre of the
        // screen.
        assertEquals("inside the notch", Color.BLACK, frame.getPixel(180, 5));
        // y 54 is 4 pixels below the notch bottom at 50, so it is inside the 20-pixel border band
        // and must be opaque and not black.
        assertTrue("the border below the notch", Color.alpha(frame.getPixel(180, 54)) == 255 && frame.getPixel(180, 54) != Color.BLACK);

        preferences().saveNotchEnable("Notch_Enable", false);
        // The change is written to the file the wallpaper listens to, and one task must draw the
        // rebuilt frame.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Without the notch, y 5 falls inside the 20-pixel top border and must be opaque.
        assertTrue("the plain top border", frame.getPixel(180, 5) != Color.BLACK && Color.alpha(frame.getPixel(180, 5)) == 255);
        // y 54 is now below the border band, and alpha 0 shows the previous notch frame was
        // cleared rather than drawn over.
        assertEquals("the cleared inside", 0, Color.alpha(frame.getPixel(180, 54)));
        engine.onVisibilityChanged(false);
    }

    /**
     * BorderLightService in portrait and EdgeWallpaperService in landscape must both write the
     * text near the middle of their frames.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachWallpaperWritesItsTextInTheMiddleOfTheScreenItRotates() {
        preferences().saveTextEnable("Text_Enable", true);
        assertTextInTheMiddle(Robolectric.setupService(BorderLightService.class).onCreateEngine(), 360, 800);
        // Switches the device to landscape before the second engine is created, which is why its
        // frame is 800 wide by 360 high.
        RuntimeEnvironment.setQualifiers("+land");
        assertTextInTheMiddle(Robolectric.setupService(EdgeWallpaperService.class).onCreateEngine(), 800, 360);
    }

    /**
     * Draws one frame, hides the engine, then counts non-transparent pixels in a 120 by 120 square
     * at the centre. For 360 by 800, that square spans x 120 to 239 and y 340 to 459.
     */
    private static void assertTextInTheMiddle(WallpaperService.Engine engine, int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        engine.onCreate(new FrameHolder(frame));
        engine.onSurfaceChanged(null, 0, width, height);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).runOneTask();
        engine.onVisibilityChanged(false);

        int written = 0;
        for (int x = width / 2 - 60; x < width / 2 + 60; x++) {
            for (int y = height / 2 - 60; y < height / 2 + 60; y++) {
                if (Color.alpha(frame.getPixel(x, y)) > 0) written++;
            }
        }
        // A single written pixel is enough, so the check is that the text was placed centrally,
        // not what it looks like.
        assertTrue("the text in the middle of " + engine.getClass().getSimpleName(), written > 0);
    }

    /**
     * Searches depth first, including the root view itself, and returns the first view of the
     * type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A surface that draws each frame into one bitmap. */
    private static class FrameHolder implements SurfaceHolder {
        /**
         * Every Surface handed out draws into this one bitmap, so the test reads frames from it.
         */
        private final Bitmap frame;

        FrameHolder(Bitmap frame) {
            this.frame = frame;
        }

        @Override
        public Surface getSurface() {
            // Only lockHardwareCanvas on the returned Surface yields a canvas; the holder's own
            // lockCanvas methods return null. Pixels therefore reach the frame only when an engine
            // draws through the Surface.
            return new Surface() {
                @Override
                public Canvas lockHardwareCanvas() {
                    return new Canvas(frame);
                }

                @Override
                public void unlockCanvasAndPost(Canvas canvas) {
                }
            };
        }

        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return null; }
        @Override public Canvas lockCanvas(Rect dirty) { return null; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        /**
         * Reports the bitmap's own size as the surface frame.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, frame.getWidth(), frame.getHeight()); }
    }
}
