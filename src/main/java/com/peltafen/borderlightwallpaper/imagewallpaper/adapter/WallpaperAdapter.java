/*
 * Fills a RecyclerView from a caller-supplied list of wallpapers, using a view-type switch that
 * can build either a wallpaper row or an advertise row. getItemViewType names the type for a
 * position, onCreateViewHolder builds the matching holder, and onBindViewHolder reads the same
 * type again to cast and fill it. As written, every position reports the wallpaper type. Wallpaper
 * rows open WallpaperActivity with the item's fields and toggle favorite state through the
 * database helper, which is fetched from the application at construction.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.imagewallpaper.activity.WallpaperActivity;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.DBHelper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Wallpaper> WallpaperList;
    /**
     * Fetched once in the constructor and used by every WallpaperHolder for the favorite check,
     * delete and save.
     */
    private DBHelper dbHelper;

    public WallpaperAdapter(List<Wallpaper> WallpaperList, Context context) {
        this.WallpaperList = WallpaperList;
        this.context = context;
        dbHelper = MyEdgeLiveWallApp.getDbHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mItemView = mInflater.inflate(R.layout.layout_wallpaper_itemview, viewGroup, false);
        View mAdsView = mInflater.inflate(R.layout.layout_advertise_itemview, viewGroup, false);
        // The case labels are StringUtilities constants. They must stay equal to what
        // getItemViewType returns, or the holder built here won't match the cast in
        // onBindViewHolder.
        switch (viewType) {
            case StringUtilities.WALLPAPER_VIEW_TYPE:
                return new WallpaperHolder(mItemView);
            case StringUtilities.ADVERTISE_VIEW_TYPE:
                return new AdvertiseHolder(mAdsView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        // The type is recomputed for this position so that the cast below matches the holder class
        // onCreateViewHolder created for that type.
        int viewType = getItemViewType(i);
        switch (viewType) {
            case StringUtilities.WALLPAPER_VIEW_TYPE:
                WallpaperHolder wallpaperHolder = (WallpaperHolder) viewHolder;
                wallpaperHolder.setView(WallpaperList.get(i));
                break;
            case StringUtilities.ADVERTISE_VIEW_TYPE:
                AdvertiseHolder advertiseHolder = (AdvertiseHolder) viewHolder;
                break;
        }
    }


    @Override
    public int getItemCount() {
        return WallpaperList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the wallpaper type, so each entry in the list is shown as a
        // WallpaperHolder row and the count equals the list size.
        return StringUtilities.WALLPAPER_VIEW_TYPE;
    }

    public class WallpaperHolder extends RecyclerView.ViewHolder {

        ImageView mWallpaperView, mIsFavorite;
        TextView mWallpaperTitle;

        public WallpaperHolder(View item) {
            super(item);
            mWallpaperView = item.findViewById(R.id.viewWallpaper);
            mWallpaperTitle = item.findViewById(R.id.tvWallpaperTitle);
            mIsFavorite = item.findViewById(R.id.ivIsFavorite);
        }

        /**
         * Runs on each bind. It resets both click listeners, the title, the thumbnail and the
         * icon, so a recycled row carries nothing over from its previous wallpaper.
         */
        public void setView(final Wallpaper wallpaper) {
            mWallpaperView.setOnClickListener(v -> {
                Intent intent = new Intent(context, WallpaperActivity.class);
                // All fields travel as extras under plain string keys. The receiving screen must
                // read exactly these spellings; the list is the same one used in the favorites
                // adapter.
                intent.putExtra("Id", wallpaper.getId());
                intent.putExtra("Color", wallpaper.getColor());
                intent.putExtra("Created", wallpaper.getCreated());
                intent.putExtra("Extension", wallpaper.getExtension());
                intent.putExtra("Image", wallpaper.getImage());
                intent.putExtra("Kind", wallpaper.getKind());
                intent.putExtra("Original", wallpaper.getOriginal());
                intent.putExtra("Resolution", wallpaper.getResolution());
                intent.putExtra("Size", wallpaper.getSize());
                intent.putExtra("Tags", wallpaper.getTags());
                intent.putExtra("Thumbnail", wallpaper.getThumbnail());
                intent.putExtra("Title", wallpaper.getTitle());
                intent.putExtra("Type", wallpaper.getType());
                intent.putExtra("Premium", wallpaper.getPremium());
                context.startActivity(intent);
            });
            mWallpaperTitle.setText(wallpaper.getTitle());
            Glide.with(context)
                    .asBitmap()
                    .load(wallpaper.getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mWallpaperView);
            // The id becomes a string key by concatenation; for example, 42 becomes "42". The
            // heart icon reflects the helper's stored state for that key.
            mIsFavorite.setImageResource(dbHelper.CheckIfFavoriteWallpaperExist("" + wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
            mIsFavorite.setOnClickListener(v -> {
                // Toggle: a stored key is deleted; otherwise the full wallpaper object is saved.
                if (dbHelper.CheckIfFavoriteWallpaperExist("" + wallpaper.getId())) {
                    dbHelper.DeleteFavoriteWallpaper("" + wallpaper.getId());
                } else {
                    dbHelper.FavoriteWallpaper(wallpaper);
                }
                // Re-queries after the change instead of inverting the old icon, so the icon
                // always shows the helper's state after the write.
                mIsFavorite.setImageResource(dbHelper.CheckIfFavoriteWallpaperExist("" + wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
            });
        }
    }

    /**
     * Wraps a row inflated from the advertise layout and keeps a reference to its free_llNative
     * container. Nothing is bound into it in this adapter.
     */
    public class AdvertiseHolder extends RecyclerView.ViewHolder {
        LinearLayout frameLayout;

        public AdvertiseHolder(final View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.free_llNative);
        }
    }
}
