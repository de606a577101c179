/*
 * Shows a full list of wallpapers as cards with a thumbnail, a title and a favorite toggle, and
 * opens WallpaperPreviewActivity when a thumbnail is tapped. It takes no click listener: the card
 * itself builds the Intent with the Context passed in and starts the activity. Favorite state is
 * read and changed through the FavoriteManager obtained from MyEdgeLiveWallApp when the adapter is
 * constructed.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.WallpaperPreviewActivity;

import java.util.List;

import favorite.FavoriteManager;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    private final List<Wallpaper> wallpapers;

    /**
     * Used for inflating rows, loading thumbnails and starting the preview activity.
     */
    public final Context context;

    public final FavoriteManager favoriteManager = MyEdgeLiveWallApp.getFavoriteManager();

    public WallpaperAdapter(List<Wallpaper> wallpapers, Context context) {
        this.wallpapers = wallpapers;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        holder.bind(wallpapers.get(position));
    }

    @SuppressLint("WrongConstant")
    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the same card layout as the mixed adapter's wallpaper rows, so both holders look up
        // the same three view ids.
        return new WallpaperViewHolder(inflater.inflate(R.layout.wall_layout_wallpaper_itemview, parent, false));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {

        public ImageView wallpaperImage;
        public TextView titleText;
        public ImageView favoriteIcon;

        public WallpaperViewHolder(View view) {
            super(view);
            wallpaperImage = view.findViewById(R.id.viewWallpaper);
            titleText = view.findViewById(R.id.tvWallpaperTitle);
            favoriteIcon = view.findViewById(R.id.ivIsFavorite);
        }

        public void bind(Wallpaper wallpaper) {

            // The click handler is rebuilt on each bind, so it captures the wallpaper this card
            // now shows.
            wallpaperImage.setOnClickListener(v -> {
                Intent intent = new Intent(context, WallpaperPreviewActivity.class);
                // The whole Wallpaper travels under the key "wallpaper", so the preview activity
                // must read that key, and Wallpaper must be Parcelable or Serializable for this
                // putExtra overload.
                intent.putExtra("wallpaper", wallpaper);
                context.startActivity(intent);
            });

            titleText.setText(wallpaper.getTitle());

            // A plain Glide request with default priority and encode quality, cached on disk under
            // Glide's automatic strategy.
            Glide.with(context)
                    .asBitmap()
                    .load(
                            wallpaper.getThumbnail()
                    ).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(wallpaperImage);

            // Set from stored state on every bind, so a recycled card drops the previous
            // wallpaper's icon.
            favoriteIcon.setImageResource(favoriteManager.isFavorite(wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);

            favoriteIcon.setOnClickListener(view -> {
                // Removal goes by id, while adding passes the whole Wallpaper to the manager.
                if (favoriteManager.isFavorite(wallpaper.getId())) {
                    favoriteManager.removeFavorite(wallpaper.getId());
                } else {
                    favoriteManager.addFavorite(wallpaper);
                }

                // Reads the state back after the change, so the icon reflects what the manager now
                // reports.
                favoriteIcon.setImageResource(favoriteManager.isFavorite(wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
            });
        }
    }
}
