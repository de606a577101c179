/*
 * Ends a DownloadTask: both outcomes close its dialog. Success also refreshes the download button
 * label and, when the task carries the share flag, shares the newly saved "<id>.png" from the app
 * folder.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;

import java.io.FileNotFoundException;

class DownloadCallback implements OnDownloadListener {

    public final DownloadTask task;

    public DownloadCallback(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public void onDownloadComplete() {
        if (this.task.dialog.isShowing()) {
            this.task.dialog.dismiss();
        }
        // Refreshed before sharing, so the label already offers set-as even when the file lookup
        // for sharing fails.
        this.task.hostActivity.updateDownloadButtonText();
        if (this.task.showAfterDownload) {
            try {
                this.task.hostActivity.shareWallpaper(AppUtils.getAppFile(this.task.hostActivity, this.task.hostActivity.wallpaper.getId() + ".png").getAbsolutePath());
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Error error) {
        // An error leaves the button label unchanged.
        if (this.task.dialog.isShowing()) {
            this.task.dialog.dismiss();
        }
    }
}
