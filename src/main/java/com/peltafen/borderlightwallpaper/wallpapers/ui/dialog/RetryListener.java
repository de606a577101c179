/*
 * Callback run after the no-connection dialog finds a connection again.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.dialog;

public interface RetryListener {
    void onRetry();
}
