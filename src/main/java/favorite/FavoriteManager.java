/*
 * Favourites are keyed by wallpaper id. They are added from a whole Wallpaper, checked and removed
 * by id, and listed as a Cursor.
 */
package favorite;

import android.content.Context;
import android.database.Cursor;

import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;

/**
 * The favourites store the wallpaper screens share.
 */
public interface FavoriteManager {
    boolean isFavorite(int id);

    void addFavorite(Wallpaper wallpaper);

    void removeFavorite(int id);

    Cursor getFavorites(Context context);
}
