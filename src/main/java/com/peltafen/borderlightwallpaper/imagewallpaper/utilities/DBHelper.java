/*
 * Keeps two kinds of wallpaper rows in a local SQLite database. Downloads (id, image path, title,
 * premium) go in the saved table, and favorites (fourteen Wallpaper fields) go in the favorite
 * table. The constructor opens one handle through DatabaseUtilities, and every method uses that
 * handle until close(). Neither table has a key, so each insert adds a row even when its Id is
 * already present; the Check methods report whether at least one row has the Id, and the Delete
 * methods remove all such rows. The FavoriteManager methods turn int ids into text and forward to
 * the favorite-table methods.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;

import favorite.FavoriteManager;

public class DBHelper implements FavoriteManager {
    private SQLiteDatabase database;
    private DatabaseUtilities dbHelper;

    public DBHelper(Context context) {
        dbHelper = new DatabaseUtilities(context);
        // getWritableDatabase opens the file and, on the first run, creates both tables through
        // DatabaseUtilities.onCreate. This disk work happens on the calling thread.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        // Closes the shared handle, after which the other methods cannot use the database; a new
        // DBHelper is needed to reach the tables again.
        database.close();
    }

    public void DownloadWallpaper(int id, String imagePath, String title, String premium) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringUtilities.TAG_ID, id);
        contentValues.put(StringUtilities.TAG_IMAGE, imagePath);
        contentValues.put(StringUtilities.TAG_TITLE, title);
        contentValues.put(StringUtilities.TAG_PREMIUM, premium);
        // All four columns are NOT NULL, so a null imagePath, title or premium makes insert reject
        // the row and return -1, and that result is not checked here. The int id is stored as text
        // through the column's TEXT affinity, so 42 becomes "42", which is the form the
        // String-based lookups compare against.
        database.insert(StringUtilities.TAG_SAVED_TABLE, null, contentValues);
    }

    public void DeleteDownloadWallpaper(String id) {
        // Removes every saved row whose Id equals id, duplicates included; an id that is not
        // present removes nothing.
        database.delete(StringUtilities.TAG_SAVED_TABLE, "Id = ?", new String[]{id});
    }

    public boolean CheckIfDownloadWallpaperExist(String id) {
        // The try-with-resources closes the cursor before the count is returned.
        try (Cursor cursor = database.rawQuery("SELECT Id FROM " + StringUtilities.TAG_SAVED_TABLE + " WHERE Id =?", new String[]{id})) {
            return cursor.getCount() > 0;
        }
    }

    public Cursor GetDownloadWallpaper(Context context) {
        String[] columns = new String[]{StringUtilities.TAG_ID, StringUtilities.TAG_IMAGE, StringUtilities.TAG_TITLE, StringUtilities.TAG_PREMIUM};
        Cursor c = database.query(StringUtilities.TAG_SAVED_TABLE, columns, null, null, null, null, null);
        if (c != null) {
            // moveToFirst places the cursor on the first row, or leaves it with no current row
            // when the table is empty, so check its result or getCount before reading. The caller
            // owns the returned cursor and must close it.
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Builds one favorite row from fourteen getters. Because every column is NOT NULL, a Wallpaper
     * with any of these values null is not stored.
     */
    public void FavoriteWallpaper(Wallpaper wallpaper) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringUtilities.TAG_ID, wallpaper.getId());
        contentValues.put(StringUtilities.TAG_COLOR, wallpaper.getColor());
        contentValues.put(StringUtilities.TAG_CREATED, wallpaper.getCreated());
        contentValues.put(StringUtilities.TAG_EXTENSION, wallpaper.getExtension());
        contentValues.put(StringUtilities.TAG_IMAGE, wallpaper.getImage());
        contentValues.put(StringUtilities.TAG_KIND, wallpaper.getKind());
        contentValues.put(StringUtilities.TAG_ORIGINAL, wallpaper.getOriginal());
        contentValues.put(StringUtilities.TAG_RESOLUTION, wallpaper.getResolution());
        contentValues.put(StringUtilities.TAG_SIZE, wallpaper.getSize());
        contentValues.put(StringUtilities.TAG_TAGS, wallpaper.getTags());
        contentValues.put(StringUtilities.TAG_THUMBNAIL, wallpaper.getThumbnail());
        contentValues.put(StringUtilities.TAG_TITLE, wallpaper.getTitle());
        contentValues.put(StringUtilities.TAG_TYPE, wallpaper.getType());
        contentValues.put(StringUtilities.TAG_PREMIUM, wallpaper.getPremium());
        database.insert(StringUtilities.TAG_FAVORITE_TABLE, null, contentValues);
    }

    /**
     * Builds the same row as the Wallpaper overload from separate values, except that premium
     * arrives here as a String rather than a Boolean.
     */
    public void FavoriteWallpaper(int id, String color, String created, String extension, String image, String kind, String original, String resolution, String size, String tags, String thumbnail, String title, String type, String premium) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(StringUtilities.TAG_ID, id);
        contentValues.put(StringUtilities.TAG_COLOR, color);
        contentValues.put(StringUtilities.TAG_CREATED, created);
        contentValues.put(StringUtilities.TAG_EXTENSION, extension);
        contentValues.put(StringUtilities.TAG_IMAGE, image);
        contentValues.put(StringUtilities.TAG_KIND, kind);
        contentValues.put(StringUtilities.TAG_ORIGINAL, original);
        contentValues.put(StringUtilities.TAG_RESOLUTION, resolution);
        contentValues.put(StringUtilities.TAG_SIZE, size);
        contentValues.put(StringUtilities.TAG_TAGS, tags);
        contentValues.put(StringUtilities.TAG_THUMBNAIL, thumbnail);
        contentValues.put(StringUtilities.TAG_TITLE, title);
        contentValues.put(StringUtilities.TAG_TYPE, type);
        contentValues.put(StringUtilities.TAG_PREMIUM, premium);

        database.insert(StringUtilities.TAG_FAVORITE_TABLE, null, contentValues);
    }

    public void UpdateFavoriteWallpaper(Wallpaper wallpaper) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringUtilities.TAG_ID, wallpaper.getId());
        contentValues.put(StringUtilities.TAG_COLOR, wallpaper.getColor());
        contentValues.put(StringUtilities.TAG_CREATED, wallpaper.getCreated());
        contentValues.put(StringUtilities.TAG_EXTENSION, wallpaper.getExtension());
        contentValues.put(StringUtilities.TAG_IMAGE, wallpaper.getImage());
        contentValues.put(StringUtilities.TAG_KIND, wallpaper.getKind());
        contentValues.put(StringUtilities.TAG_ORIGINAL, wallpaper.getOriginal());
        contentValues.put(StringUtilities.TAG_RESOLUTION, wallpaper.getResolution());
        contentValues.put(StringUtilities.TAG_SIZE, wallpaper.getSize());
        contentValues.put(StringUtilities.TAG_TAGS, wallpaper.getTags());
        contentValues.put(StringUtilities.TAG_THUMBNAIL, wallpaper.getThumbnail());
        contentValues.put(StringUtilities.TAG_TITLE, wallpaper.getTitle());
        contentValues.put(StringUtilities.TAG_TYPE, wallpaper.getType());
        contentValues.put(StringUtilities.TAG_PREMIUM, wallpaper.getPremium());
        // The where clause is made by joining the id into the text, giving for example "Id = 42".
        // SQLite applies the column's TEXT affinity to the literal, so it matches the row stored
        // as "42". Every row with that Id is overwritten, and when getId() is null the clause
        // reads "Id = null", which matches no row.
        database.update(StringUtilities.TAG_FAVORITE_TABLE, contentValues, "Id = " + wallpaper.getId(), null);
    }

    public void DeleteFavoriteWallpaper(String id) {
        database.delete(StringUtilities.TAG_FAVORITE_TABLE, "Id = ?", new String[]{id});
    }

    public boolean CheckIfFavoriteWallpaperExist(String id) {
        try (Cursor cursor = database.rawQuery("SELECT Id FROM " + StringUtilities.TAG_FAVORITE_TABLE + " WHERE Id =?", new String[]{id})) {
            return cursor.getCount() > 0;
        }
    }

    public Cursor GetFavoriteWallpaper(Context context) {
        String[] columns = new String[]{StringUtilities.TAG_ID, StringUtilities.TAG_COLOR, StringUtilities.TAG_CREATED, StringUtilities.TAG_EXTENSION,
                StringUtilities.TAG_IMAGE, StringUtilities.TAG_KIND, StringUtilities.TAG_ORIGINAL, StringUtilities.TAG_RESOLUTION, StringUtilities.TAG_SIZE,
                StringUtilities.TAG_TAGS, StringUtilities.TAG_THUMBNAIL, StringUtilities.TAG_TITLE, StringUtilities.TAG_TYPE, StringUtilities.TAG_PREMIUM};
        Cursor c = database.query(StringUtilities.TAG_FAVORITE_TABLE, columns, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    @Override
    public boolean isFavorite(int id) {
        // Turns the int into its decimal text, so 42 becomes "42", to match how the Id column
        // holds it.
        return CheckIfFavoriteWallpaperExist(String.valueOf(id));
    }

    @Override
    public void addFavorite(Wallpaper wallpaper) {
        // Inserts without calling isFavorite first. Adding the same wallpaper twice leaves two
        // rows, and removeFavorite later deletes both.
        FavoriteWallpaper(wallpaper);
    }

    @Override
    public void removeFavorite(int id) {
        DeleteFavoriteWallpaper(String.valueOf(id));
    }

    @Override
    public Cursor getFavorites(Context context) {
        // Returns the same moved-to-first cursor as GetFavoriteWallpaper, which the caller must
        // close.
        return GetFavoriteWallpaper(context);
    }
}
