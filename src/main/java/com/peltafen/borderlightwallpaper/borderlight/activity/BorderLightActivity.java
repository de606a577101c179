/*
 * Serves as the menu from which the border, notch, background and name screens are opened, after
 * first settling two permission steps. When isAutoStartPermissionAvailable is true, the overlay
 * permission is requested on API 23 and later, and onActivityResult either wires the menu or
 * closes the screen. Otherwise an AutoStartDialog is shown and the menu is wired at once. onResume
 * shows that dialog again whenever the same condition holds and it is not already on screen.
 */
package com.peltafen.borderlightwallpaper.borderlight.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.borderlight.utilities.AutoStartDialog;

/**
 * Entry screen. The menu rows get click handlers only through initView, which waits for the
 * overlay permission where the maker's auto-start screen exists.
 */
public class BorderLightActivity extends Activity {

    private Activity activity;
    private AlertDialog mAutoStartPermissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        setContentView(R.layout.activity_border_light);

        // Created before any branch so that onResume always has a dialog to show.
        mAutoStartPermissionDialog = new AutoStartDialog(activity);
        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                // ask for the overlay permission
                String packageName = getPackageName();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + packageName));
                // Request code 1 is checked in onActivityResult, which closes this screen unless
                // the permission was granted there.
                startActivityForResult(intent, 1);
            }else
                initView();
        } else {
            if (mAutoStartPermissionDialog == null)
                mAutoStartPermissionDialog = new AutoStartDialog(activity);
            mAutoStartPermissionDialog.show();
            initView();
        }
    }

    /**
     * Each row starts its own settings activity with a plain intent carrying no extras.
     */
    private void initView() {

        findViewById(R.id.viewBorderSettingLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BorderSettingActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.viewNotchSettingLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NotchSettingActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.viewBackgroundSettingLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BackgroundSettingActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.viewAddNameLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, TextSettingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The && evaluates canDrawOverlays only for request code 1, which onCreate sends only on
        // API 23 and later.
        if (requestCode == 1 && !Settings.canDrawOverlays(this)) {
            finish();
        }else if (requestCode == 1) {
            initView();
        }
    }

    @Override
    protected void onResume() {
        if (!AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(activity)) {
            // The isShowing check keeps a dialog already shown by onCreate, which runs just before
            // the first onResume, from being shown a second time.
            if (mAutoStartPermissionDialog != null && !mAutoStartPermissionDialog.isShowing()) {
                mAutoStartPermissionDialog.show();
            }
        }
        super.onResume();
    }
}
