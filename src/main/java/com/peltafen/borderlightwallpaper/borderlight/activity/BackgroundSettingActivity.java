/*
 * Lets the user pick, enable or hide a background image and tune its opacity and desaturation
 * separately for home and lock screen, writing every change straight into the shared
 * PreferenceUtilities instance. mPreferenceUtilities is set first in onCreate because the switch,
 * tapSwitch and the seek bars all read from it. Image selection goes out through the system
 * content chooser with request code 2 and comes back in onActivityResult, which imports the image,
 * stores the enabled flag and reveals the image row through tapSwitch. The preview button opens
 * the system live wallpaper chooser for EdgeWallpaperService.
 */
package com.peltafen.borderlightwallpaper.borderlight.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.borderlight.service.EdgeWallpaperService;
import com.peltafen.borderlightwallpaper.utilities.ImageProvider;
import com.peltafen.borderlightwallpaper.utilities.PreferenceUtilities;
import com.suke.widget.SwitchButton;

import java.io.IOException;

public class BackgroundSettingActivity extends Activity implements View.OnClickListener{
    private Activity activity;
    private RelativeLayout mBackgroundLayout;
    private PreferenceUtilities mPreferenceUtilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        mPreferenceUtilities = PreferenceUtilities.getInstance().initPreference(activity);

        setContentView(R.layout.activity_background_setting);

        findViewById(R.id.viewBackImage).setOnClickListener(this);
        mBackgroundLayout = findViewById(R.id.viewBackgroundImageLayout);
        SwitchButton switchButton = findViewById(R.id.viewBackgroundSwitchButton);
        // The stored flag is applied before the listener is attached, so restoring the state does
        // not fire the listener and open the picker.
        switchButton.setChecked(mPreferenceUtilities.isBackgroundEnable("BackgroundEnable"));
        tapSwitch(mPreferenceUtilities.isBackgroundEnable("BackgroundEnable"));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only switching off while an image exists is handled here: it stores false and
                // hides the row. Switching on, or switching off when no image has been imported,
                // opens the picker instead and leaves the stored flag alone; it becomes true only
                // after a successful import in onActivityResult.
                if (!isChecked && new ImageProvider().hasImage(activity)){
                    mPreferenceUtilities.saveBackgroundEnable("BackgroundEnable", isChecked);
                    tapSwitch(isChecked);
                }else{
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 2 is the one onActivityResult checks for.
                    startActivityForResult(Intent.createChooser(intent, "Select image"), 2);
                }
            }
        });

        // Tapping the visible image row runs the same picker flow, so a newly picked image is
        // imported in place of the current one.
        mBackgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select image"), 2);
            }
        });

        findViewById(R.id.viewPreviewLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(activity, EdgeWallpaperService.class));
                startActivity(intent);
            }
        });

        initSeekBarWithPreference(R.id.viewBackgroundHomeOpacitySeekBar, "BackgroundHomeOpacity");
        initSeekBarWithPreference(R.id.viewBackgroundLockOpacitySeekBar, "BackgroundLockOpacity");
        initSeekBarWithPreference(R.id.viewBackgroundHomeDesaturatioSeekBar, "BackgroundHomeDesaturation");
        initSeekBarWithPreference(R.id.viewBackgroundLockDesaturatioSeekBar, "BackgroundLockDesaturation");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.viewBackImage:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the stored int for the key, then saves each progress change at once, whether made by
     * the user or not; the listener is attached after setProgress, so the initial value is not
     * written back.
     */
    private void initSeekBarWithPreference(int viewId, final String Key){
        SeekBar seekBar = findViewById(viewId);
        seekBar.setProgress(mPreferenceUtilities.getInt(Key));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                mPreferenceUtilities.saveInt(Key, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The row is shown only when the flag is on and an image exists; for example, a true flag with
     * no imported image still hides it.
     */
    private void tapSwitch(boolean isBackgroundEnable){
        if (isBackgroundEnable && new ImageProvider().hasImage(activity)) {
            mBackgroundLayout.setVisibility(View.VISIBLE);
        }else{
            mBackgroundLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code changes nothing.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (null != data) {
                try {
                    // The flag is saved and the row shown only if the import returns without an
                    // IOException; on failure only the stack trace is printed.
                    new ImageProvider().importFile(data.getData(), activity);
                    mPreferenceUtilities.saveBackgroundEnable("BackgroundEnable", true);
                    tapSwitch(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
