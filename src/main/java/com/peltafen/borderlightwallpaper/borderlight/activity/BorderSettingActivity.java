/*
 * Edits the stored border settings: six border colors, animation speed, border size for home and
 * lock screen, and top and bottom corner radius. Each color lives in three places kept in step:
 * the preference Color_N, the cached field mColor_N and the background of swatch N. onCreate fills
 * the cache from preferences and paints the swatches; a tap goes through onClick to selectColor
 * with the cached color, and confirming the picker dialog updates all three. Seek bars save their
 * value on every change, and the preview button opens the system live wallpaper chooser for
 * EdgeWallpaperService.
 */
package com.peltafen.borderlightwallpaper.borderlight.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.borderlight.service.EdgeWallpaperService;
import com.peltafen.borderlightwallpaper.utilities.PreferenceUtilities;

public class BorderSettingActivity extends Activity implements View.OnClickListener{
    private Activity activity;
    /**
     * Cached copies of the six stored border colors, used as the picker's starting color; they
     * change only when a pick is confirmed.
     */
    private int mColor_1, mColor_2, mColor_3, mColor_4, mColor_5, mColor_6;
    private ImageView mColorImage_1, mColorImage_2, mColorImage_3, mColorImage_4, mColorImage_5, mColorImage_6;
    private PreferenceUtilities mPreferenceUtilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        // Set before setContentView so the views inflated there take this theme.
        setTheme(R.style.AppTheme_Blue);
        mPreferenceUtilities = PreferenceUtilities.getInstance().initPreference(activity);

        setContentView(R.layout.activity_border_setting);

        findViewById(R.id.viewBackImage).setOnClickListener(this);

        // Read before the swatches are painted below; each getter is given its own key.
        mColor_1 = mPreferenceUtilities.getBorderColor_1("Color_1");
        mColor_2 = mPreferenceUtilities.getBorderColor_2("Color_2");
        mColor_3 = mPreferenceUtilities.getBorderColor_3("Color_3");
        mColor_4 = mPreferenceUtilities.getBorderColor_4("Color_4");
        mColor_5 = mPreferenceUtilities.getBorderColor_5("Color_5");
        mColor_6 = mPreferenceUtilities.getBorderColor_6("Color_6");

        mColorImage_1 = findViewById(R.id.viewColorImage_1);
        mColorImage_2 = findViewById(R.id.viewColorImage_2);
        mColorImage_3 = findViewById(R.id.viewColorImage_3);
        mColorImage_4 = findViewById(R.id.viewColorImage_4);
        mColorImage_5 = findViewById(R.id.viewColorImage_5);
        mColorImage_6 = findViewById(R.id.viewColorImage_6);

        // Every swatch shares this activity as its click listener, which tells them apart by view
        // id.
        mColorImage_1.setBackgroundColor(mColor_1);
        mColorImage_1.setOnClickListener(this);
        mColorImage_2.setBackgroundColor(mColor_2);
        mColorImage_2.setOnClickListener(this);
        mColorImage_3.setBackgroundColor(mColor_3);
        mColorImage_3.setOnClickListener(this);
        mColorImage_4.setBackgroundColor(mColor_4);
        mColorImage_4.setOnClickListener(this);
        mColorImage_5.setBackgroundColor(mColor_5);
        mColorImage_5.setOnClickListener(this);
        mColorImage_6.setBackgroundColor(mColor_6);
        mColorImage_6.setOnClickListener(this);

        findViewById(R.id.viewPreviewLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(activity, EdgeWallpaperService.class));
                startActivity(intent);
            }
        });

        // Each seek bar is tied to a single preference key through initSeekBarWithPreference.
        initSeekBarWithPreference(R.id.viewBorderSpeedSeekBar, "Animation_Speed");
        initSeekBarWithPreference(R.id.viewBorderSizeHomeSeekBar, "Border_Size_Home");
        initSeekBarWithPreference(R.id.viewBorderSizeLockSeekBar, "Border_Size_Lock");
        initSeekBarWithPreference(R.id.viewBorderTopRadiusSeekBar, "Border_Top_Radius");
        initSeekBarWithPreference(R.id.viewBorderBottomRadiusSeekBar, "Border_Bottom_Radius");
    }

    @Override
    public void onClick(View view) {
        // For a swatch, the view id is passed on so the dialog callback knows which color to
        // update, along with the cached color to start from; for example, tapping swatch 3 opens
        // the picker at mColor_3.
        switch (view.getId()){
            case R.id.viewBackImage:
                onBackPressed();
                break;
            case R.id.viewColorImage_1:
                selectColor(view.getId(), mColor_1);
                break;
            case R.id.viewColorImage_2:
                selectColor(view.getId(), mColor_2);
                break;
            case R.id.viewColorImage_3:
                selectColor(view.getId(), mColor_3);
                break;
            case R.id.viewColorImage_4:
                selectColor(view.getId(), mColor_4);
                break;
            case R.id.viewColorImage_5:
                selectColor(view.getId(), mColor_5);
                break;
            case R.id.viewColorImage_6:
                selectColor(view.getId(), mColor_6);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the stored int into the seek bar before attaching the listener, so the initial value
     * is not saved back, and then saves on every progress step, including ones not made by the
     * user.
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
     * Builds and shows the color picker dialog at the initial color. The id captured in ID selects
     * the swatch to update when ok is pressed; an id matching none of the six swatches updates
     * nothing, and cancel writes nothing, so cache, swatch and preference keep their previous
     * value.
     */
    private void selectColor(final int ID, int initial){
        ColorPickerDialogBuilder
                .with(activity)
                .setTitle("Choose color")
                .initialColor(initial)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
                        // Each branch repaints the swatch, refreshes the cache so the next pick
                        // starts from this color, and saves it under the matching key.
                        if (ID == R.id.viewColorImage_1) {
                            mColorImage_1.setBackgroundColor(selectedColor);
                            mColor_1 = selectedColor;
                            mPreferenceUtilities.saveBorderColor_1("Color_1", selectedColor);
                        } else if (ID == R.id.viewColorImage_2) {
                            mColorImage_2.setBackgroundColor(selectedColor);
                            mColor_2 = selectedColor;
                            mPreferenceUtilities.saveBorderColor_2("Color_2", selectedColor);
                        } else if (ID == R.id.viewColorImage_3) {
                            mColorImage_3.setBackgroundColor(selectedColor);
                            mColor_3 = selectedColor;
                            mPreferenceUtilities.saveBorderColor_3("Color_3", selectedColor);
                        } else if (ID == R.id.viewColorImage_4) {
                            mColorImage_4.setBackgroundColor(selectedColor);
                            mColor_4 = selectedColor;
                            mPreferenceUtilities.saveBorderColor_4("Color_4", selectedColor);
                        } else if (ID == R.id.viewColorImage_5) {
                            mColorImage_5.setBackgroundColor(selectedColor);
                            mColor_5 = selectedColor;
                            mPreferenceUtilities.saveBorderColor_5("Color_5", selectedColor);
                        } else if (ID == R.id.viewColorImage_6) {
                            mColorImage_6.setBackgroundColor(selectedColor);
                            mColor_6 = selectedColor;
                            mPreferenceUtilities.saveBorderColor_6("Color_6", selectedColor);
                        }

                    }

                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .build()
                .show();
    }
}
