/*
 * Provides two small UI helpers: a modal loading dialog, and a bitmap read from a file.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.utilities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.peltafen.borderlightwallpaper.R;

import java.io.File;

public class UiUtilities {
    public static Dialog getLoadingDialog(Context context) {
        Dialog mAlert = new Dialog(context);
        mAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlert.setContentView(R.layout.layout_loading);
        // The transparent window background lets only the layout's own shape show.
        mAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close the dialog, so whoever shows it must call
        // dismiss.
        mAlert.setCancelable(false);
        return mAlert;
    }

    public static Bitmap getBitmap(File file) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // decodeFile returns null when the file is missing or cannot be decoded. The default
        // options decode the image at full size.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
    }
}
