package com.peltafen.borderlightwallpaper.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The background image of the border wallpapers, kept in the app's files as
 * AppUtils.BACKGROUND_FILE_NAME.
 */
public class ImageProvider {

    private File getFile(Context context) {
        return new File(context.getFilesDir(), AppUtils.BACKGROUND_FILE_NAME);
    }

    public boolean hasImage(Context context) {
        return getFile(context).exists();
    }

    /**
     * Copies the picked image into the app's files and marks BackgroundNew, so a running
     * wallpaper reloads it.
     */
    public void importFile(Uri uri, Context context) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(getFile(context))) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        // Cleared first, so that the flag changes and the running wallpapers' listeners hear it.
        PreferenceUtilities preferences = PreferenceUtilities.getInstance().initPreference(context);
        preferences.saveBackgroundNew("BackgroundNew", false);
        preferences.saveBackgroundNew("BackgroundNew", true);
    }

    /**
     * The stored image, or null when there is none.
     */
    public Bitmap getImage(Context context) {
        return hasImage(context) ? BitmapFactory.decodeFile(getFile(context).getAbsolutePath()) : null;
    }
}
