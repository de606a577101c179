/*
 * Lists every saved wallpaper path with no cap on the count. On bind, each row's OfflineViewHolder
 * receives its path, its position and the shared OfflineActionListener.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.R;

import viewholder.OfflineViewHolder;

import java.util.List;

public class OfflineWallpaperAdapter extends RecyclerView.Adapter<OfflineViewHolder> {

    private final OfflineActionListener listener;
    private final List<String> items;

    public OfflineWallpaperAdapter(List<String> items, OfflineActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public OfflineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter needs no Context of its own.
        return new OfflineViewHolder(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.wall_layout_offline_wallpaper_itemview, parent, false));
    }

    @Override
    public void onBindViewHolder(OfflineViewHolder holder, int position) {
        // Each bind reads the path at the current index of the shared list, so the caller must
        // notify the adapter after changing that list for positions to stay in step.
        holder.bind(items.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
