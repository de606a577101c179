/*
 * A dialog with a transparent window background that shows only the loading layout and cannot be
 * dismissed by the user.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.peltafen.borderlightwallpaper.R;

/**
 * Blocking dialog shown while a list loads; the screen that shows it dismisses it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the window background leaves only the layout's own content visible, with no
        // default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With cancelable off, neither the back key nor a touch outside closes it, so only an
        // explicit dismiss removes it.
        this.setCancelable(false);
        this.setContentView(R.layout.layout_loading);
    }
}
