package com.peltafen.borderlightwallpaper.wallpapers.utilities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for preview screens. Subclasses supply the favourite toggle, sharing, the download, the
 * progress state and the premium dialog.
 */
public abstract class BasePreviewActivity extends AppCompatActivity {

    public abstract void toggleFavorite();

    public abstract void shareWallpaper(String filePath);

    public abstract void startDownload(boolean shareAfterDownload);

    public abstract void setProgressVisible(boolean isVisible);

    public abstract void showPremiumDialog(boolean shareAfterDownload);

}
