/*
 * Starts one PRDownloader request for the host's wallpaper, reporting progress through
 * ProgressListener and the outcome through DownloadCallback; the flag it carries tells
 * DownloadCallback whether to share afterwards.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.downloader.PRDownloader;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;

import java.io.FileNotFoundException;

/**
 * Runnable posted by startDownload. It saves the wallpaper's download URL into the wallpaper
 * directory as "<id>.png", the same name isWallpaperDownloaded checks.
 */
class DownloadTask implements Runnable {

    public final WallpaperPreviewActivity hostActivity;
    public final AlertDialog dialog;
    public final boolean showAfterDownload;

    public DownloadTask(WallpaperPreviewActivity wallpaperPreviewActivity, AlertDialog dialog, boolean showAfterDownload) {
        this.hostActivity = wallpaperPreviewActivity;
        this.dialog = dialog;
        this.showAfterDownload = showAfterDownload;
    }

    @Override
    public final void run() {
        try {
            // Looked up in the dialog that startDownload already showed, since the bar lives in
            // the inflated download layout and not in the activity.
            ProgressBar progressBar = dialog.findViewById(R.id.prbDownloadProgress);
            PRDownloader.download(hostActivity.wallpaper.getOriginal(), AppUtils.getAppFolder(hostActivity.hostActivity).getAbsolutePath(), hostActivity.wallpaper.getId() + ".png").build().setOnProgressListener(new ProgressListener(this, progressBar)).start(new DownloadCallback(this));
        } catch (FileNotFoundException e) {
            // If the app folder can't be resolved no download starts, so the dialog is closed
            // here; being non-cancelable, it would otherwise stay up.
            e.printStackTrace();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
