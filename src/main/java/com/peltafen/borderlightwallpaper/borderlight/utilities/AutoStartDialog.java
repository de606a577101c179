/*
 * Shows a custom dialog that cannot be cancelled and asks whether to open the device's auto-start
 * settings. onCreate sets up the layout. The negative view only dismisses the dialog. The positive
 * view dismisses it and then passes the stored Context to AutoStartPermissionHelper.
 */
package com.peltafen.borderlightwallpaper.borderlight.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.peltafen.borderlightwallpaper.R;

public class AutoStartDialog extends AlertDialog {

    private Context mContext;

    private String mManufacture = Build.MANUFACTURER;

    public AutoStartDialog(@NonNull Context context) {

        super(context);

        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The window background is transparent, so only the custom layout's own background and
        // shape show around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.layout_auto_start_dialog);

        // Back presses and taps outside do not close the dialog, so the user has to press one of
        // the two views.
        setCancelable(false);

        findViewById(R.id.viewNegativeText).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dismiss();

            }

        });

        findViewById(R.id.viewPositiveText).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dismiss();

                AutoStartPermissionHelper.getInstance().getAutoStartPermission(mContext);

            }

        });

    }

}
