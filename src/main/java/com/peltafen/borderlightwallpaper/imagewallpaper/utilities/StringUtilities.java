/*
 * Gathers constants and small helpers shared by the app. These include the view-type codes for
 * list rows, the SQLite file name and the CREATE TABLE text that DatabaseUtilities runs, the
 * column names DBHelper uses, external-storage folders for images and live wallpapers, and font
 * and size helpers. The folder getters create their folder on demand and return the File either
 * way. Other code relies on the font list by index.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class StringUtilities {
    public static final int WALLPAPER_VIEW_TYPE = 1;
    public static final int ADVERTISE_VIEW_TYPE = 0;

    public static final String ACC_LINK = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static final String EMAIL = "support@samplestudio.example";
    public static final String APP_LINK = "Download BorderLight Wallpaper App Now :\n https://play.google.com/store/apps/details?id=com.peltafen.borderlightwallpaper";
    public static final String PRIVACY_POLICY = "https://sites.google.com/view/samplestudio/home";
    public static final String DATA_URL = "http://www.data-provider.example/data_api/data.php";
    public static final String TAG_DB_NAME = "ContentCollector.db";
    public static final String TAG_SAVED_TABLE = "SaveWallpaper";
    /**
     * The columns are written as StringUtilities.TAG_… because a bare name declared further down
     * would be an illegal forward reference. Since they are compile-time constants, their values
     * are already inlined here, so the query text never contains null.
     */
    public static final String TAG_SAVED_TABLE_QUERY = "create table " + StringUtilities.TAG_SAVED_TABLE + "(" + StringUtilities.TAG_ID + " TEXT NOT NULL, " + StringUtilities.TAG_IMAGE + " TEXT NOT NULL, " + StringUtilities.TAG_TITLE + " TEXT NOT NULL, " + StringUtilities.TAG_PREMIUM + " TEXT NOT NULL)";
    public static final String TAG_FAVORITE_TABLE = "FavoriteWallpaper";
    /**
     * Follows the same pattern as the saved table: fourteen TEXT NOT NULL columns with no primary
     * key, listed in the order DBHelper.GetFavoriteWallpaper reads them.
     */
    public static final String TAG_FAVORITE_TABLE_QUERY = "create table " + StringUtilities.TAG_FAVORITE_TABLE + "(" + StringUtilities.TAG_ID + " TEXT NOT NULL, " + StringUtilities.TAG_COLOR + " TEXT NOT NULL, " +
            StringUtilities.TAG_CREATED + " TEXT NOT NULL, " + StringUtilities.TAG_EXTENSION + " TEXT NOT NULL, " + StringUtilities.TAG_IMAGE + " TEXT NOT NULL, " +
            StringUtilities.TAG_KIND + " TEXT NOT NULL, " + StringUtilities.TAG_ORIGINAL + " TEXT NOT NULL, " + StringUtilities.TAG_RESOLUTION + " TEXT NOT NULL, " +
            StringUtilities.TAG_SIZE + " TEXT NOT NULL, " + StringUtilities.TAG_TAGS + " TEXT NOT NULL, " + StringUtilities.TAG_THUMBNAIL + " TEXT NOT NULL, " +
            StringUtilities.TAG_TITLE + " TEXT NOT NULL, " + StringUtilities.TAG_TYPE + " TEXT NOT NULL, " + StringUtilities.TAG_PREMIUM + " TEXT NOT NULL)";
    public static final String TAG_ID = "Id";
    public static final String TAG_IMAGE = "Image";
    public static final String TAG_TITLE = "Title";
    public static final String TAG_PREMIUM = "Premium";
    public static final String TAG_COLOR = "Color";
    public static final String TAG_CREATED = "Created";
    public static final String TAG_EXTENSION = "Extension";
    public static final String TAG_KIND = "Kind";
    public static final String TAG_ORIGINAL = "Original";
    public static final String TAG_RESOLUTION = "Resolution";
    public static final String TAG_SIZE = "Size";
    public static final String TAG_TAGS = "Tags";
    public static final String TAG_THUMBNAIL = "Thumbnail";
    public static final String TAG_TYPE = "Type";
    public static String LiveWallpaperLINK = "http://www.live-provider.example/Google_Play_API/WallpaperJSON.txt";
    /**
     * Both folders sit under Boarderlite in the external storage root.
     * Environment.getExternalStorageDirectory is called once, when the class loads.
     */
    private static final File APP_DIR_IMAGE = new File(new File(Environment.getExternalStorageDirectory(), "Boarderlite"), "Images");
    private static final File APP_DIR_LIVE = new File(new File(Environment.getExternalStorageDirectory(), "Boarderlite"), "Live Wallpaper");

    /**
     * mkdirs creates Boarderlite too where it is missing. The File is returned whether or not
     * creation succeeded.
     */
    public static File getAppDir() {
        if (!APP_DIR_IMAGE.exists()) {
            APP_DIR_IMAGE.mkdirs();
        }
        return APP_DIR_IMAGE;
    }

    public static File getWallpaperPath(String fileName) {
        if (!APP_DIR_IMAGE.exists()) {
            APP_DIR_IMAGE.mkdirs();
        }
        // Only builds the path; the file itself is not created. If fileName contains subfolders,
        // those are not made here.
        return new File(APP_DIR_IMAGE, fileName);
    }

    public static File getLiveWallpaperDir() {
        if (!APP_DIR_LIVE.exists()) {
            APP_DIR_LIVE.mkdirs();
        }
        return APP_DIR_LIVE;
    }

    public static File getLiveWallpaperPath(String fileName) {
        if (!APP_DIR_LIVE.exists()) {
            APP_DIR_LIVE.mkdirs();
        }
        // Works like getWallpaperPath, but inside the live-wallpaper folder.
        return new File(APP_DIR_LIVE, fileName);
    }

    /**
     * The fonts in assets/fonts. A font's position is the Text_Font number that
     * EdgeWallpaperService reads, so the order must stay as it is.
     */
    public static List<String> getFont() {
        // Arrays.asList gives a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException. A new list is built on each call.
        return Arrays.asList("Sketck 3D.otf", "font_1.otf", "font_2.ttf", "font_5.ttf", "font_6.otf",
                "font_8.otf", "font_9.ttf", "font_10.otf", "font_12.ttf", "font_13.ttf");
    }

    /**
     * The font of that name in assets/fonts; the default typeface when no name is given.
     */
    public static Typeface getTypeFace(Context context, String name) {
        // createFromAsset throws a RuntimeException when no asset has that name, so name should
        // come from getFont.
        return name == null ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
    }

    /**
     * Converts a size in dp to pixels.
     */
    public static float getTextSize(Context context, float size) {
        // Multiplies by the screen density, so 14 at density 2.0 gives 28.0 pixels.
        return size * context.getResources().getDisplayMetrics().density;
    }
}
