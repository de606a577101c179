/*
 * Runs a live wallpaper service whose engine plays a local video file on the wallpaper surface
 * with MediaPlayer. The engine reads the video URI from the service's own preference file, and the
 * loop, audio and offscreen options from an "abc" file. It builds a player when the surface is
 * created, rebuilds it whenever the service's preference file changes, and releases it when the
 * surface is destroyed or playback fails. Playback starts once preparation finishes, restarts on
 * completion when looping is on, and pauses when the wallpaper is hidden unless offscreen playback
 * is enabled.
 */
package com.peltafen.borderlightwallpaper.custom.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.custom.Util;
import com.peltafen.borderlightwallpaper.custom.PlayerSurfaceHolder;
import com.peltafen.borderlightwallpaper.custom.SettingsObserver;

public class Wallpaper_VideoLiveWallpaper extends WallpaperService {

    /**
     * The preference file is named after this class's canonical name, and CustomWallpaperActivity
     * writes the video URI into the same file.
     */
    public static final String PREFERENCE_NAME = Wallpaper_VideoLiveWallpaper.class.getCanonicalName();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public WallpaperService.Engine onCreateEngine()
    {
        // The same service is passed in three times. Each engine gets its own player, preference
        // listener and settings observer.
        return new VideoEngine(this, this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // holds the MediaPlayer to play video
    public class VideoEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener, MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

        /**
         * All three fields hold the same service instance, as passed by onCreateEngine.
         */
        final Wallpaper_VideoLiveWallpaper serviceRef;
        final Wallpaper_VideoLiveWallpaper serviceRef2;
        final Wallpaper_VideoLiveWallpaper service;

        public MediaPlayer mediaPlayer;
        Uri videoUri = null;
        Handler handler = null;
        Paint paint = null;
        /**
         * True only between onPrepared and the next release or error. It guards the start and
         * pause calls in onCompletion and onVisibilityChanged.
         */
        Boolean isPrepared = false;
        private boolean rotationLocked = false;

        /**
         * Loaded in the constructor and loaded again on every change to the service's preference
         * file.
         */
        Boolean loop_flag, audio_flag, offscreen_flag;


        SharedPreferences preferences = null; // Shared Preference holding the playback options
        Boolean screen_onoff_flag = false;

        SharedPreferences sharedPrefs = null;
        SettingsObserver settingsObserver; // unregistered, with the preference listener, in onDestroy

        public VideoEngine(Wallpaper_VideoLiveWallpaper serviceRef, Wallpaper_VideoLiveWallpaper serviceRef2, Wallpaper_VideoLiveWallpaper service)
        {
            super();
            this.serviceRef = serviceRef;
            this.serviceRef2 = serviceRef2;
            this.service = service;
            sharedPrefs = service.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
            // Any change to this file triggers onSharedPreferenceChanged, which rebuilds the
            // player.
            sharedPrefs.registerOnSharedPreferenceChangeListener(this);
            preferences = getApplicationContext().getSharedPreferences( "abc", MODE_PRIVATE);
            loop_flag = preferences.getBoolean("loopvideo", true);
            audio_flag = preferences.getBoolean("playaudio", true);
            offscreen_flag = preferences.getBoolean("offscreen", false);
            handler = new Handler();
            paint = new Paint();
            paint.setTextSize(42);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#A6000000"));
            paint.setStyle(Paint.Style.STROKE);
            // The engine is passed as both engines and the handler is null. Only the second-engine
            // slot is called back.
            settingsObserver = new SettingsObserver(this, this, null, serviceRef2);
            // Passing true for descendants means a change to any Settings.System entry reaches the
            // observer.
            service.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                    settingsObserver);
        }

        /**
         * Starts at 1 so that a missing setting counts as auto-rotate on. The method returns true
         * only when ACCELEROMETER_ROTATION reads 0.
         */
        private boolean isAutoRotateOff() {
            int value = 1;
            try {
                value = Settings.System.getInt(service.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            } catch (Settings.SettingNotFoundException e) {
            }

            return value == 0;
        }

        public void setupPlayer()
        {
            // With no stored URI, no player is created and the surface is left untouched.
            String uri = sharedPrefs.getString(service.getString(R.string.uri), null);
            if (uri != null)
            {
                try
                {
                    // The wrapper, not the raw holder, is given to the player, so the player's
                    // keep-screen-on requests are dropped.
                    PlayerSurfaceHolder playerHolder = new PlayerSurfaceHolder(getSurfaceHolder());
                    this.videoUri = Uri.parse(uri);
                    mediaPlayer = new MediaPlayer();
                    // The shared static slot is updated to point at this new player.
                    Util.media_player = mediaPlayer;
                    mediaPlayer.setDataSource(service.getApplicationContext(), videoUri);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setOnErrorListener(this);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setDisplay(playerHolder);
                    // Playback starts in onPrepared, not here. If any call above throws,
                    // mediaPlayer remains assigned but unprepared, and isPrepared stays false.
                    mediaPlayer.prepareAsync();
                    // Muting is applied right after prepareAsync is called, so the sound is
                    // silenced when audio_flag is false.
                    if (!audio_flag) {
                        mediaPlayer.setVolume(0.0f, 0.0f);
                    }
                }

                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        /**
         * A second call finds mediaPlayer null and only clears isPrepared.
         */
        public void releasePlayer() {
            if (mediaPlayer != null) {
                // stop is called only while the player is playing. release then frees the player's
                // resources, and the field is cleared so the next setupPlayer starts fresh.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                screen_onoff_flag = false;
            }
            // Cleared even when there is no player, so visibility changes stay ignored until a new
            // onPrepared.
            isPrepared = false;
        }

        /**
         * Called from the SettingsObserver on settings changes.
         */
        public void updateRotationLock() {
            boolean locked = isAutoRotateOff();
            // Only the cached value is updated, and only when the setting differs from it.
            if (this.rotationLocked != locked) {
                this.rotationLocked = locked;
            }

        }

        public void onBufferingUpdate(MediaPlayer mediaplayer, int percent)
        {
        }

        public void onCompletion(MediaPlayer mediaplayer)
        {
            // Starting again from the completed state replays the video from the beginning. With
            // looping off, the player stays completed.
            if (this.isPrepared && loop_flag) {
                mediaplayer.start();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder)
        {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy()
        {
            super.onDestroy();
            // Removes both listeners registered in the constructor. The player itself is released
            // through onSurfaceDestroyed.
            sharedPrefs.unregisterOnSharedPreferenceChangeListener(this);
            service.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
        }

        @Override
        public boolean onError(MediaPlayer mediaplayer, int what, int extra)
        {
            // The flag is cleared first so nothing tries to start the player. The player is then
            // reset and released, so only a later surface creation or preference change builds a
            // new one.
            isPrepared = false;
            mediaplayer.reset();
            releasePlayer();
            Toast.makeText(service.getApplicationContext(), "Video format not supported", Toast.LENGTH_SHORT).show();
            return false;


        }

        public void onPrepared(MediaPlayer mediaplayer) {
            // The flag is set before start, so later visibility changes can pause and resume this
            // player.
            isPrepared = true;
            mediaplayer.start();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s)
        {
            // The options are re-read from "abc", but this method is called only for changes to
            // the service's preference file.
            loop_flag = preferences.getBoolean("loopvideo", true);
            audio_flag = preferences.getBoolean("playaudio", true);
            offscreen_flag = preferences.getBoolean("offscreen", false);
            // The old player is released before the new one is built, so the engine holds at most
            // one player at a time.
            releasePlayer();
            setupPlayer();
        }

        public void onSurfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceholder, format, width, height);

            // The push-buffer type is set again on every surface change.
            surfaceholder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder)
        {
            super.onSurfaceCreated(surfaceHolder);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // A new player is built each time a surface appears, using the URI stored at that
            // moment.
            setupPlayer();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder)
        {
            super.onSurfaceDestroyed(surfaceHolder);
            // The player cannot outlive the surface it draws on, so it is released here.
            releasePlayer();
        }

        @Override
        public void onVisibilityChanged(boolean visible)
        {
            super.onVisibilityChanged(visible);
            // Visibility is ignored until the player is prepared. If the wallpaper is hidden while
            // preparing, onPrepared still starts playback, and it pauses only on the next hidden
            // event.
            if (isPrepared)
            {
                if (visible)
                {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
                else if (!offscreen_flag)
                {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                }
            }
        }
    }
}
