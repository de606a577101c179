/*
 * Binds wallpapers to rows that show a title, a thumbnail and a heart icon. The caller's list and
 * context are kept by reference. The database helper is fetched once from the application in the
 * constructor. Every row's favorite check, save and delete goes through that helper, so the icon
 * reflects stored state rather than anything held in the list.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.adapter;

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
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.imagewallpaper.activity.WallpaperActivity;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.DBHelper;

import java.util.List;

/**
 * Lists favorites; each row opens its wallpaper and toggles its favorite state through the
 * database helper from MyEdgeLiveWallApp.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.WallpaperHolder> {

    private Context context;
    private List<Wallpaper> WallpaperList;
    /**
     * Taken once in the constructor and shared by all holders; it supplies both the icon state and
     * the toggle action.
     */
    private DBHelper dbHelper;

    public FavoriteAdapter(List<Wallpaper> WallpaperList, Context context) {
        this.WallpaperList = WallpaperList;
        this.context = context;
        dbHelper = MyEdgeLiveWallApp.getDbHelper();
    }

    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_wallpaper_itemview, viewGroup, false);
        return new WallpaperHolder(mView);
    }

    @Override
    public void onBindViewHolder(WallpaperHolder viewHolder, int i) {
        viewHolder.setView(WallpaperList.get(i));
    }

    @Override
    public int getItemCount() {
        return WallpaperList.size();
    }

    public class WallpaperHolder extends RecyclerView.ViewHolder {

        ImageView mWallpaperView, mIsFavorite;
        TextView mWallpaperTitle;

        public WallpaperHolder(final View itemView) {
            super(itemView);
            mWallpaperView = itemView.findViewById(R.id.viewWallpaper);
            mWallpaperTitle = itemView.findViewById(R.id.tvWallpaperTitle);
            mIsFavorite = itemView.findViewById(R.id.ivIsFavorite);
        }

        /**
         * Called on each bind. Both click listeners capture this wallpaper, so a recycled row acts
         * on its current item and not on the one it showed before.
         */
        public void setView(final Wallpaper wallpaper) {
            mWallpaperView.setOnClickListener(v -> {
                Intent intent = new Intent(context, WallpaperActivity.class);
                // Each field is copied into extras under fixed, capitalized string keys. Whatever
                // reads the Intent must use the same spellings.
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
            // "" + id turns the id into the string key the helper takes; for example, an id of 42
            // becomes "42". The icon comes from the helper's answer, even though this list is
            // meant to hold favorites.
            mIsFavorite.setImageResource(dbHelper.CheckIfFavoriteWallpaperExist("" + wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
            mIsFavorite.setOnClickListener(v -> {
                // A stored id is deleted by that key; otherwise the whole wallpaper object is
                // handed over to be saved.
                if (dbHelper.CheckIfFavoriteWallpaperExist("" + wallpaper.getId())) {
                    dbHelper.DeleteFavoriteWallpaper("" + wallpaper.getId());
                } else {
                    dbHelper.FavoriteWallpaper(wallpaper);
                }
                // The icon is set from a fresh check after the change rather than simply flipped,
                // so it shows what the helper now reports. The row stays in this adapter's list
                // after it is unfavorited, because the list is not changed here.
                mIsFavorite.setImageResource(dbHelper.CheckIfFavoriteWallpaperExist("" + wallpaper.getId()) ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
            });
        }
    }
}
