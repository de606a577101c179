/*
 * Displays the first ten wallpapers of a list as thumbnail cards with a title and a favorite
 * toggle, and forwards thumbnail taps to an OnWallpaperClickListener. Each card's holder loads the
 * thumbnail with Glide. The holder reads and writes favorite state through the FavoriteManager
 * taken from MyEdgeLiveWallApp when the adapter is built. Because holders are recycled, every bind
 * resets the title, the image, the icon and both click handlers for the wallpaper now shown.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;

import java.util.List;

import favorite.FavoriteManager;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

public class HorizontalWallpaperAdapter extends RecyclerView.Adapter<HorizontalWallpaperAdapter.HorizontalWallpaperViewHolder> {

    private final List<Wallpaper> wallpapers;

    public final OnWallpaperClickListener listener;

    /**
     * Read once per adapter instance; every card checks and toggles favorites through this one
     * manager.
     */
    public final FavoriteManager favoriteManager = MyEdgeLiveWallApp.getFavoriteManager();

    public HorizontalWallpaperAdapter(List<Wallpaper> wallpapers, OnWallpaperClickListener listener) {
        this.wallpapers = wallpapers;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HorizontalWallpaperViewHolder holder, int position) {
        holder.bind(wallpapers.get(position));
    }

    @SuppressLint("WrongConstant")
    @Override
    public HorizontalWallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View imageLayout = inflater.inflate(
                    R.layout.wall_layout_horizontal_wallpaper_itemview,
                    parent,
                    false
            );

            return new HorizontalWallpaperViewHolder(imageLayout);

    }

    @Override
    public int getItemCount() {
        // At most ten cards: 4 wallpapers give 4 cards, 30 give 10, and items past index 9 are
        // never bound.
        return Math.min(wallpapers.size(), 10);
    }

    @Override
    public int getItemViewType(int position) {
        // Any view type other than the advertise constant collapses to the wallpaper constant, so
        // only these two values come back from here.
        return wallpapers.get(position).getViewType() == StringUtilities.ADVERTISE_VIEW_TYPE ? StringUtilities.ADVERTISE_VIEW_TYPE : StringUtilities.WALLPAPER_VIEW_TYPE;
    }

    public class HorizontalWallpaperViewHolder extends RecyclerView.ViewHolder {

        public ImageView wallpaperImage;
        public TextView titleText;
        public ImageView favoriteIcon;

        public HorizontalWallpaperViewHolder(View view) {
            super(view);
            wallpaperImage = view.findViewById(R.id.viewWallpaper);
            titleText = view.findViewById(R.id.tvWallpaperTitle);
            favoriteIcon = view.findViewById(R.id.ivIsFavorite);
        }

        public void onBindPlaceholder(Wallpaper wallpaper, View view) {

        }

        public void bind(Wallpaper wallpaper) {

            // Listeners are replaced on each bind, so a recycled card acts on the wallpaper it
            // currently shows.
            wallpaperImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onWallpaperClick(wallpaper);
                }
            });

            titleText.setText(wallpaper.getTitle());

            // The request is tied to the card's own context. asBitmap decodes a still bitmap, HIGH
            // priority moves the load ahead of lower-priority requests, and encodeQuality 75 sets
            // the compression Glide uses when it writes the result to its disk cache.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .encodeQuality(75)
                    .load(wallpaper.getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(wallpaperImage);

            // The icon is set from stored state on every bind, because a recycled card may still
            // show the previous wallpaper's icon.
            favoriteIcon.setImageResource(favoriteManager.isFavorite(wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);

            favoriteIcon.setOnClickListener(view -> {
                // Toggle: a favorite is removed by its id, while a non-favorite is added as the
                // whole Wallpaper.
                if (favoriteManager.isFavorite(wallpaper.getId())) {
                    favoriteManager.removeFavorite(wallpaper.getId());
                } else {
                    favoriteManager.addFavorite(wallpaper);
                }

                // State is read back from the manager after the change instead of being flipped
                // locally, so the icon matches whatever the manager now reports.
                favoriteIcon.setImageResource(favoriteManager.isFavorite(wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
            });
        }
    }

    public interface OnWallpaperClickListener {
        void onWallpaperClick(Wallpaper wallpaper);
    }
}
