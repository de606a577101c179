/*
 * Turns PRDownloader progress into a whole-number percentage on the download dialog's ProgressBar.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.widget.ProgressBar;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class ProgressListener implements OnProgressListener {

    public final DownloadTask task;
    public final ProgressBar bar;

    public ProgressListener(DownloadTask downloadTask, ProgressBar progressBar) {
        this.task = downloadTask;
        this.bar = progressBar;
    }

    @Override
    public final void onProgress(Progress progress) {
        // Multiplying before dividing keeps the integer result exact enough: 512 of 2048 bytes
        // gives 51200 / 2048 = 25.
        bar.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
    }
}
