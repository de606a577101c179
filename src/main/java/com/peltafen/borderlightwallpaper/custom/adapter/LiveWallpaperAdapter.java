/*
 * Shows live wallpapers as a list of thumbnails and reports a tapped item to the listener given at
 * construction. Items enter only through addItem, which skips any whose name is already listed.
 * Each bound row loads the item's image with Glide into the thumbnail view of the livewallpaper
 * layout.
 */
package com.peltafen.borderlightwallpaper.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.joooonho.SelectableRoundedImageView;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.custom.beans.LiveWallpaper;

import java.util.ArrayList;
import java.util.List;

public class LiveWallpaperAdapter extends RecyclerView.Adapter<LiveWallpaperAdapter.ViewHolder> {
    private final Activity activity;
    private final ItemSelectListener listener;
    /**
     * Backing list that getItemCount and binding read. It starts empty, only grows, and rejects
     * name duplicates through isListed.
     */
    private List<LiveWallpaper> list = new ArrayList<>();

    public LiveWallpaperAdapter(Activity activity, ItemSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.livewallpaper, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.setLayout(list.get(position));
        // The handler looks up the item by the bound position only when tapped, so the listener
        // gets whatever sits at that index at click time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelectListener(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner rather than static so that setLayout can hand the enclosing activity to Glide.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView imageView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.thumbnail);
        }

        public void setLayout(LiveWallpaper liveWallpaper) {
            Glide.with(activity).asBitmap().load(liveWallpaper.getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(this.imageView);
        }
    }

    public interface ItemSelectListener {
        void onItemSelectListener(LiveWallpaper liveWallpaper);
    }

    public void addItem(LiveWallpaper liveWallpaper) {
        if (!isListed(liveWallpaper)) {
            list.add(liveWallpaper);
            // Redraws every row. Adding a wallpaper whose name matches one already held changes
            // nothing and sends no notification.
            notifyDataSetChanged();
        }
    }

    private boolean isListed(LiveWallpaper liveWallpaper) {
        for (int i=0;i< list.size();i++){
            if (liveWallpaper.getName().equals(list.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

}
