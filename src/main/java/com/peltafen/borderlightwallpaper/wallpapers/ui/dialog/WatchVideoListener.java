/*
 * Callback run after the premium dialog's watch-video view is tapped.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.dialog;

public interface WatchVideoListener {
    void onWatchVideo();
}
