/*
 * Holds the three image views of a row and, on each bind, loads the file at the given path and
 * sends each click to the listener with that path.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.OfflineActionListener;

/**
 * Row of a downloaded wallpaper: shows the file; the image opens it, share shares it and delete
 * removes it.
 */
public class OfflineViewHolder extends RecyclerView.ViewHolder {

    private final ImageView wallpaperImage;
    private final ImageView shareImage;
    private final ImageView deleteImage;

    /**
     * The views are looked up once per holder and reused on every bind of a recycled row.
     */
    public OfflineViewHolder(View view) {
        super(view);
        wallpaperImage = view.findViewById(R.id.viewWallpaper);
        shareImage = view.findViewById(R.id.viewShareWallpaperImage);
        deleteImage = view.findViewById(R.id.viewDeleteImage);
    }

    /**
     * Each bind replaces all three click listeners, so a recycled row only reports its newest
     * path. onItemDeleted receives the position given at bind time, not the row's current adapter
     * position.
     */
    public void bind(String path, int position, OfflineActionListener listener) {
        // Glide decodes the file as a bitmap off the main thread and sets it on the image when it
        // is ready.
        Glide.with(itemView.getContext()).asBitmap().load(path).into(wallpaperImage);
        wallpaperImage.setOnClickListener(view -> listener.onItemSelected(path));
        shareImage.setOnClickListener(view -> listener.onItemShared(path));
        deleteImage.setOnClickListener(view -> listener.onItemDeleted(path, position));
    }
}
