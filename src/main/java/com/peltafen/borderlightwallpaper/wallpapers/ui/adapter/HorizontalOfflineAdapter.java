/*
 * Shows up to ten saved wallpaper paths in a horizontal strip. On bind, each row's
 * HorizontalOfflineViewHolder receives its path, its position and the shared
 * OfflineActionListener.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.R;

import java.util.List;

import viewholder.HorizontalOfflineViewHolder;

public class HorizontalOfflineAdapter extends RecyclerView.Adapter<HorizontalOfflineViewHolder> {

    private final OfflineActionListener listener;
    private final List<String> items;

    public HorizontalOfflineAdapter(List<String> items, OfflineActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public HorizontalOfflineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's own context, so the adapter needs no Context of its own.
        return new HorizontalOfflineViewHolder(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.wall_layout_horizontal_offline_wallpaper_itemview, parent, false));
    }

    @Override
    public void onBindViewHolder(HorizontalOfflineViewHolder holder, int position) {
        holder.bind(items.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        // Caps the strip at ten rows: with 25 paths only indices 0 to 9 are ever bound, and with 3
        // paths all 3 are shown.
        return Math.min(items.size(), 10);
    }
}
