package com.peltafen.borderlightwallpaper.wallpapers.ui.adapter;

/**
 * Callbacks from offline rows. Each names the item by its path string, and a move also gives the
 * target index.
 */
public interface OfflineActionListener {
    void onItemSelected(String path);
    void onItemDeleted(String path);
    void onItemMoved(String path, int toIndex);
}
