/*
 * Gathers constants and helpers shared across the app: storage folder lookup, font loading, share
 * text, and the names and create statement for the favourite-wallpaper table. The folder helpers
 * pick a location by platform level, create the directory when it is absent and throw when it
 * cannot be made. The file helpers only join a name onto that folder and never create the file
 * itself, so callers still write or check it.
 */
package com.peltafen.borderlightwallpaper.wallpapers.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;

public class AppUtils {

    /**
     * SHARE_TEXT is the app description, then a blank line, then the store page address, ready to
     * send as plain text.
     */
    public static final String APP_FOLDER_NAME = "BorderLight",
            SHARE_TEXT = "BorderLight Wallpaper app:\n" +
                    "This app have a border light effect and 10,000+ Hd Wallpaper verity for free Download Now" +
                    "\n\nhttps://play.google.com/store/apps/details?id=com.peltafen.borderlightwallpaper";

    public static final String BACKGROUND_FILE_NAME = "bg.png",
            SUPPORT_EMAIL = "contact@app-support.example";

    @SuppressLint("InlinedApi")
    public static File getAppFolder(Context context) throws FileNotFoundException {
        File folder;

        // From API level R (30), the folder sits under the app's own external files area; on older
        // levels it is a top-level folder in shared external storage. When it is absent, mkdir
        // tries to create just the last segment and mkdirs then tries to build missing parents
        // too. The method throws only when the folder neither exists nor could be created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = context.getExternalFilesDir(APP_FOLDER_NAME);
        } else {
            folder = new File(Environment.getExternalStorageDirectory(), APP_FOLDER_NAME);
        }

        if (!folder.exists() && !folder.mkdir() && !folder.mkdirs()) {
            throw new FileNotFoundException("Folder Not Found.");
        }

        return folder;
    }

    public static File getAppFile(Context context, String name) throws FileNotFoundException {
        return new File(getAppFolder(context), name);
    }

    /**
     * Follows the same steps as getAppFolder, but for the dot-prefixed .Catch subfolder inside the
     * app folder, so both helpers share one base location.
     */
    @SuppressLint("InlinedApi")
    public static File getCatchFolder(Context context) throws FileNotFoundException {
        File folder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = context.getExternalFilesDir(APP_FOLDER_NAME + "/.Catch");
        } else {
            folder = new File(Environment.getExternalStorageDirectory(), APP_FOLDER_NAME + "/.Catch");
        }

        if (!folder.exists() && !folder.mkdir() && !folder.mkdirs()) {
            throw new FileNotFoundException("Folder Not Found.");
        }

        return folder;
    }

    public static File getCatchFile(Context context, String name) throws FileNotFoundException {
        return new File(getCatchFolder(context), name);
    }

    /**
     * Name is a path relative to the assets root; a missing asset makes the framework call throw
     * instead of returning null.
     */
    public static Typeface loadTypeface(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), name);
    }

    public static final String DATABASE_NAME = "ContentCollector.db";
    public static final int DATABASE_VERSION = 1;

    /* Favorite Table */

    public static final String TABLE_FAVORITE = "FavoriteWallpaper";

    public static final String COLUMN_ID = "Id";// Integer
    public static final String COLUMN_TITLE = "Title";// Text
    public static final String COLUMN_TAGS = "Tags";// Text
    public static final String COLUMN_DOWNLOADS = "Downloads";// Integer
    public static final String COLUMN_PREMIUM = "Premium";// Integer
    public static final String COLUMN_RESOLUTION = "Resolution";// Text
    public static final String COLUMN_IMAGE = "Image";// Text
    public static final String COLUMN_ORIGINAL = "Original";// Text
    public static final String COLUMN_THUMBNAIL = "Thumbnail";// Text
    public static final String COLUMN_CREATED = "Created";// Text

    public static final String COLUMN_SIZE = "Size";// Text

    /**
     * Joins to "create table FavoriteWallpaper(Id INTEGER PRIMARY KEY, Title TEXT NOT NULL, ...,
     * Size TEXT)". Title, Premium, Image, Original and Thumbnail are NOT NULL, so an insert that
     * leaves any of them out is rejected. Premium is stored as an integer.
     */
    public static final String CREATE_FAVORITE_TABLE = "create table " + TABLE_FAVORITE + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY" + ", " +
            COLUMN_TITLE + " TEXT NOT NULL" + ", " +
            COLUMN_TAGS + " TEXT" + ", " +
            COLUMN_DOWNLOADS + " INTEGER" + ", " +
            COLUMN_PREMIUM + " INTEGER" + " NOT NULL" + ", " +
            COLUMN_RESOLUTION + " TEXT" + ", " +
            COLUMN_IMAGE + " TEXT" + " NOT NULL" + ", " +
            COLUMN_ORIGINAL + " TEXT" + " NOT NULL" + ", " +
            COLUMN_THUMBNAIL + " TEXT" + " NOT NULL" + ", " +
            COLUMN_CREATED + " TEXT" + ", " +
            COLUMN_SIZE + " TEXT" + ")";

    /**
     * Holds one category object as JSON with id 27, a title and an image address. Each \\/ in the
     * Java literal becomes \/ in the text, which JSON parsers read as a plain slash.
     */
    public static final String SAMPLE_CATEGORY_JSON = "{\"id\":27,\"title\":\"Premium\"," +
            "\"image\":\"https:\\/\\/images.wallpapers.example\\/uploads\\/cache\\/category_thumb_api" +
            "\\/uploads\\/jpeg\\/5b77cca88eac9bd3079c00961d017022.jpeg\"}";

}
