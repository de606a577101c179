/*
 * Relays content-change notifications to a video wallpaper engine: onChange calls
 * updateRotationLock on the second engine it was given. The engine registers this observer on
 * Settings.System and passes itself as both engines. As a result, any system setting change
 * refreshes that engine's cached auto-rotate state.
 */
package com.peltafen.borderlightwallpaper.custom;

import android.database.ContentObserver;
import android.os.Handler;

import com.peltafen.borderlightwallpaper.custom.activity.Wallpaper_VideoLiveWallpaper;

// For Video LiveWallpaper
public class SettingsObserver extends ContentObserver {
    final Wallpaper_VideoLiveWallpaper.VideoEngine firstEngine;
    final Wallpaper_VideoLiveWallpaper.VideoEngine secondEngine;
    final Wallpaper_VideoLiveWallpaper service;
    public SettingsObserver(Wallpaper_VideoLiveWallpaper.VideoEngine firstEngine, Wallpaper_VideoLiveWallpaper.VideoEngine secondEngine,
                             Handler handler, Wallpaper_VideoLiveWallpaper service) {
        // The engine passes a null Handler, so onChange is delivered on a binder thread rather
        // than through a looper.
        super(handler);
        this.firstEngine = firstEngine;
        this.secondEngine = secondEngine;
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        secondEngine.updateRotationLock();
    }
}
