package com.peltafen.borderlightwallpaper.wallpapers.utilities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for preview screens. Subclasses supply view setup, messages, and loading, progress and
 * button state.
 */
public abstract class BasePreviewActivity extends AppCompatActivity {

    public abstract void initViews();

    public abstract void showMessage(String message);

    public abstract void setLoading(boolean isLoading);

    public abstract void setProgressVisible(boolean isVisible);

    public abstract void setButtonEnabled(boolean isEnabled);

}
