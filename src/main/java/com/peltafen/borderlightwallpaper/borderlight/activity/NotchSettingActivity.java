/*
 * Edits the stored notch settings: five seek bars for width, height, top and bottom corner radius
 * and bottom fullness, plus a switch that turns the notch on or off. Every control writes to
 * PreferenceUtilities as soon as it changes, with no confirm step. The preview button opens the
 * system live wallpaper chooser for EdgeWallpaperService.
 */
package com.peltafen.borderlightwallpaper.borderlight.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.borderlight.service.EdgeWallpaperService;
import com.peltafen.borderlightwallpaper.utilities.PreferenceUtilities;
import com.suke.widget.SwitchButton;

public class NotchSettingActivity extends Activity implements View.OnClickListener{
    private Activity activity;
    private PreferenceUtilities mPreferenceUtilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        mPreferenceUtilities = PreferenceUtilities.getInstance().initPreference(activity);

        setContentView(R.layout.activity_notch_setting);

        findViewById(R.id.viewBackImage).setOnClickListener(this);

        findViewById(R.id.viewPreviewLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(activity, EdgeWallpaperService.class));
                startActivity(intent);
            }
        });

        // Each seek bar shows and saves the int stored under its own key.
        initSeekBarWithPreference(R.id.viewNotchWidthSeekBar, "Notch_Width");
        initSeekBarWithPreference(R.id.viewNotchHeightSeekBar, "Notch_Height");
        initSeekBarWithPreference(R.id.viewNotchTopCornerRadiusSeekBar, "Notch_Top_Corner_Radius");
        initSeekBarWithPreference(R.id.viewNotchBottomCornerRadiusSeekBar, "Notch_Bottom_Corner_Radius");
        initSeekBarWithPreference(R.id.viewNotchBottomFullnessSeekBar, "Notch_Bottom_Fullness");

        SwitchButton switchButton = findViewById(R.id.viewNotchSwitchButton);
        // The stored state is applied before the listener is attached, so restoring it saves
        // nothing; unlike the background switch, each later toggle is stored directly with no
        // further check.
        switchButton.setChecked(mPreferenceUtilities.isNotchEnable("Notch_Enable"));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mPreferenceUtilities.saveNotchEnable("Notch_Enable", isChecked);
            }
        });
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
     * Sets the stored value first and only then attaches the listener, so the load is not written
     * back; after that each progress step is saved, whether made by the user or not.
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
}
