package com.peltafen.borderlightwallpaper.wallpapers.ui.adapter;

/**
 * Callbacks from offline rows. Each names the item by its path string, and a delete also gives the
 * row's position.
 */
public interface OfflineActionListener {
    void onItemSelected(String path);
    void onItemShared(String path);
    void onItemDeleted(String path, int position);
}
