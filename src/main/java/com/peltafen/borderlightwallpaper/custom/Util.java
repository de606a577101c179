/*
 * Holds a static reference to the most recent MediaPlayer created by the video wallpaper engine's
 * setupPlayer.
 */
package com.peltafen.borderlightwallpaper.custom;

import android.media.MediaPlayer;

public class Util {
    public static  MediaPlayer media_player;
}
