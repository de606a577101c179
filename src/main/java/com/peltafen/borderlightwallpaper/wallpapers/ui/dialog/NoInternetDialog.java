/*
 * Shows a dialog that back press and outside touches cannot cancel, so the retry view is the only
 * way out. A tap there asks NetworkUtils whether a connection exists. Only when it does is the
 * dialog dismissed and the RetryListener given to the constructor called; otherwise the tap does
 * nothing.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.peltafen.borderlightwallpaper.R;
import utils.NetworkUtils;

public class NoInternetDialog extends Dialog {

    private final RetryListener retryListener;

    public NoInternetDialog(@NonNull Context context, RetryListener listener) {
        super(context);
        this.retryListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the default window background so only the layout's own drawing shows around its
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setCancelable(false);
        this.setContentView(R.layout.wall_layout_no_internet);

        // Only close and retry once a connection is available again
        this.findViewById(R.id.retryText).setOnClickListener(view -> {
            if(NetworkUtils.isConnected(getContext())) {
                dismiss();
                retryListener.onRetry();
            }
        });
    }

}
