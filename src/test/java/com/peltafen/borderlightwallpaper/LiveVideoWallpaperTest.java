/*
 * Robolectric tests of the live video wallpaper, from picking a video to playing it. In the first
 * two tests, a click on a row of CustomWallpaperActivity's list either downloads the video or uses
 * a file already on disk. The test then expects the file URI under "uri" in the wallpaper's
 * preferences and the system live wallpaper chooser aimed at Wallpaper_VideoLiveWallpaper. The
 * third test drives the service's VideoEngine directly: it must play the stored URI, build a new
 * MediaPlayer when that preference changes, and after onDestroy ignore changes and drop its
 * settings observer.
 */
package com.peltafen.borderlightwallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;

import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.custom.activity.CustomWallpaperActivity;
import com.peltafen.borderlightwallpaper.custom.activity.Wallpaper_VideoLiveWallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoWallpaperTest extends AppTestCase {

    /**
     * Waits until the adapter holds exactly three items and row 0 has a view holder, so the clicks
     * by adapter position that follow reach a bound view.
     */
    private RecyclerView listShown(CustomWallpaperActivity activity) {
        RecyclerView list = activity.findViewById(R.id.listvideo);
        waitFor("the served list", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /**
     * Reads the same preference file and key the engine test writes; null means no video has been
     * applied yet.
     */
    private String storedUri() {
        return app.getSharedPreferences(Wallpaper_VideoLiveWallpaper.PREFERENCE_NAME, 0).getString("uri", null);
    }

    /**
     * The chooser intent must name the wallpaper service as its live wallpaper component; only the
     * class name is compared.
     */
    private static void assertOpensTheChooser(Intent intent) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName service = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(Wallpaper_VideoLiveWallpaper.class.getName(), service.getClassName());
    }

    @Test
    public void aPickedVideoIsDownloadedThenApplied() {
        grantStorage();
        CustomWallpaperActivity activity = Robolectric.buildActivity(CustomWallpaperActivity.class).setup().get();
        RecyclerView list = listShown(activity);
        File video = StringUtilities.getLiveWallpaperPath("neon_ring.mp4");
        // Removing any earlier copy forces the click at row 0 down the download path rather than
        // the already-stored one tested below.
        video.delete();

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Moves main-looper time forward 2.3 seconds so anything the click posted with a delay up
        // to then runs; the wait below then polls until the URI is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        waitFor("the download", () -> storedUri() != null);

        assertTrue(video.length() > 0);
        assertEquals(Uri.fromFile(video).toString(), storedUri());
        assertOpensTheChooser(nextStarted(activity));
    }

    @Test
    public void aVideoAlreadyStoredIsAppliedAtOnce() throws Exception {
        grantStorage();
        CustomWallpaperActivity activity = Robolectric.buildActivity(CustomWallpaperActivity.class).setup().get();
        RecyclerView list = listShown(activity);
        File video = StringUtilities.getLiveWallpaperPath("pink_wave.mp4");
        video.getParentFile().mkdirs();
        // An empty file is enough, since the test expects the pick at row 1 to be applied from an
        // existing file before the click returns: nothing is waited for below.
        video.createNewFile();

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Uri.fromFile(video).toString(), storedUri());
        assertOpensTheChooser(nextStarted(activity));
    }

    /**
     * The system attaches an engine to the wallpaper host, whose message caller the engine's own
     * surface holder uses; the host here hands it one that drops the messages.
     */
    private static void attach(WallpaperService.Engine engine) throws Exception {
        Class<?> callerType = Class.forName("com.android.internal.os.HandlerCaller");
        Class<?> callbackType = Class.forName("com.android.internal.os.HandlerCaller$Callback");
        // Every callback method the proxy receives returns null, so the messages the caller would
        // dispatch do nothing.
        Object callback = Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[]{callbackType}, (proxy, method, args) -> null);
        // HandlerCaller is internal to the platform, so its constructor taking a context, looper,
        // callback and flag is found by reflection and built on the main looper.
        Object caller = callerType.getConstructor(Context.class, Looper.class, callbackType, boolean.class)
                .newInstance(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), callback, true);
        Field field = WallpaperService.Engine.class.getDeclaredField("mCaller");
        field.setAccessible(true);
        field.set(engine, caller);
    }

    @Test
    public void theEnginePlaysTheStoredVideoAndRebuildsItsPlayerWhenTheUriChanges() throws Exception {
        Uri first = Uri.parse("file:///sdcard/first.mp4");
        Uri second = Uri.parse("file:///sdcard/second.mp4");
        // ShadowMediaPlayer needs media info registered for each data source it may be given; each
        // entry is a 1000 ms duration with a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, first), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, second), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SharedPreferences prefs = app.getSharedPreferences(Wallpaper_VideoLiveWallpaper.PREFERENCE_NAME, 0);
        // commit writes synchronously, so the engine created next already reads the first URI.
        prefs.edit().putString("uri", first.toString()).commit();

        Wallpaper_VideoLiveWallpaper.VideoEngine engine = (Wallpaper_VideoLiveWallpaper.VideoEngine)
                Robolectric.setupService(Wallpaper_VideoLiveWallpaper.class).onCreateEngine();
        attach(engine);
        // Creating the surface with the engine's own holder is what the test expects to start a
        // player on the stored URI.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        MediaPlayer player = engine.mediaPlayer;
        assertNotNull(player);
        assertEquals(DataSource.toDataSource(app, first), shadowOf(player).getDataSource());
        // Idling lets work queued on the main looper, such as the player's preparation, finish
        // before isPlaying is checked.
        idle();
        assertTrue(player.isPlaying());

        // Only the preference changes here, with no new surface, yet the engine must have swapped
        // in a player on the second source by the next line.
        prefs.edit().putString("uri", second.toString()).commit();
        assertNotSame(player, engine.mediaPlayer);
        assertEquals(DataSource.toDataSource(app, second), shadowOf(engine.mediaPlayer).getDataSource());

        MediaPlayer last = engine.mediaPlayer;
        // Exactly one observer on the system settings URI exists before destroy; the final
        // assertion expects onDestroy to leave none.
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
        engine.onDestroy();
        prefs.edit().putString("uri", first.toString()).commit();
        assertSame("a destroyed engine builds no player", last, engine.mediaPlayer);
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }
}
