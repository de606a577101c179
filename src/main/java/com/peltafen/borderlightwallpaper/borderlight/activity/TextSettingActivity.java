/*
 * Settings screen for the wallpaper's overlay text. A switch, a text field, a font-size seek bar
 * and a font list each write straight to PreferenceUtilities under "Text_Enable", "Text_String",
 * "Text_Size" and "Text_Font" as soon as the user changes them, so there is no separate save step.
 * The preview area opens the system live-wallpaper chooser preset to EdgeWallpaperService. Font
 * rows report their position back through onFontSelected.
 */
package com.peltafen.borderlightwallpaper.borderlight.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.borderlight.adapter.FontAdapter;
import com.peltafen.borderlightwallpaper.borderlight.service.EdgeWallpaperService;
import com.peltafen.borderlightwallpaper.utilities.PreferenceUtilities;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;
import com.suke.widget.SwitchButton;

public class TextSettingActivity extends Activity implements View.OnClickListener, FontAdapter.FontSelectListener {

  private Activity activity;
  private PreferenceUtilities mPreferenceUtilities;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = this;
    // This must run before any widget is set up, because every initial value below is read from
    // this instance.
    mPreferenceUtilities = PreferenceUtilities.getInstance().initPreference(activity);

    setContentView(R.layout.activity_text_setting);

    findViewById(R.id.viewBackImage).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    SwitchButton textSwitchButton = findViewById(R.id.viewTextSwitchButton);
    // The stored state is applied before the listener is attached, so restoring it does not write
    // it back.
    textSwitchButton.setChecked(mPreferenceUtilities.isTextEnable("Text_Enable"));
    textSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        mPreferenceUtilities.saveTextEnable("Text_Enable", isChecked);
      }
    });

    View viewPreviewLayout = findViewById(R.id.viewPreviewLayout);
    viewPreviewLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            new ComponentName(activity, EdgeWallpaperService.class));
        startActivity(intent);
      }
    });

    EditText textEditLayout = findViewById(R.id.viewTextEditLayout);
    // The saved text is shown only as a hint and the field starts empty, so the first keystroke
    // replaces the stored string rather than editing it.
    textEditLayout.setHint(mPreferenceUtilities.getTextString("Text_String"));
    textEditLayout.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This saves on every change, so clearing the field stores an empty string.
        mPreferenceUtilities.saveTextString("Text_String", s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    SeekBar fontSizeSeekBar = findViewById(R.id.viewFontSizeSeekBar);
    // The stored size is the seek bar progress plus a minimum of 12
    fontSizeSeekBar.setProgress(mPreferenceUtilities.getTextSize("Text_Size") - 12);
    fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 18 saves 30, which the restore above maps back to progress 18.
        mPreferenceUtilities.saveTextSize("Text_Size", (12 + progress));
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    // Rows follow the order of StringUtilities.getFont(), so the saved index only has meaning
    // against that same list.
    FontAdapter fontAdapter = new FontAdapter(activity, StringUtilities.getFont(), this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    RecyclerView recyclerView = findViewById(R.id.viewFontListView);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(fontAdapter);

  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.viewBackImage) {
      onBackPressed();
    }
  }

  @Override
  public void onFontSelected(int value) {
    // This stores the row position, not the font name.
    mPreferenceUtilities.saveTextFont("Text_Font", value);
    Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
  }
}
