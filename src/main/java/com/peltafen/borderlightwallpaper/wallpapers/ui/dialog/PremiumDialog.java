/*
 * Shows a dialog whose watch-video view dismisses it and then calls the WatchVideoListener passed
 * to the constructor. The dialog stays cancellable, so back press closes it without any callback.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.peltafen.borderlightwallpaper.R;

public class PremiumDialog extends Dialog {

    private final WatchVideoListener watchVideoListener;

    public PremiumDialog(@NonNull Context context, WatchVideoListener listener) {
        super(context);
        this.watchVideoListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setContentView(R.layout.wall_layout_premium_layout);

        this.findViewById(R.id.watchVideo).setOnClickListener(view -> {
            dismiss();
            watchVideoListener.onWatchVideo();
        });
    }
}
