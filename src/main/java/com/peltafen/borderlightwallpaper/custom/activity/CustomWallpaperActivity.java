/*
 * Lists downloadable video wallpapers in a two-column grid and installs the one the user taps.
 * onCreate records the screen size and a consent flag in preferences, then loadData shows a
 * loading dialog and feeds each item from LiveWallpaperSource into the adapter. A tap first checks
 * storage permissions. If the item's .mp4 file is already on disk it is applied at once; otherwise
 * DownloadWallpaper shows a progress dialog, downloads the file and then applies it. Applying
 * stores the file URI in Wallpaper_VideoLiveWallpaper's preference file and opens the system
 * live-wallpaper picker for that service.
 */
package com.peltafen.borderlightwallpaper.custom.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.custom.LiveWallpaperSource;
import com.peltafen.borderlightwallpaper.custom.adapter.LiveWallpaperAdapter;
import com.peltafen.borderlightwallpaper.custom.beans.LiveWallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.UiUtilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CustomWallpaperActivity extends AppCompatActivity implements LiveWallpaperAdapter.ItemSelectListener {

    /**
     * Set in onCreate to the latest instance. It serves as the context for the dialogs, the
     * permission check, the preferences and the startActivity calls below.
     */
    public static AppCompatActivity act = null;

    ProgressDialog pd;
    SharedPreferences share;
    private Dialog loadingDialog;
    ImageView back1;
    RecyclerView list;
    LiveWallpaperAdapter adapter;
    PowerManager pm1;
    GridLayoutManager mGridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_wallpaper);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        act = this;

        pm1 = (PowerManager) getSystemService(POWER_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The display's pixel width and height are saved in the "dim" file. commit writes them
        // synchronously before onCreate continues.
        SharedPreferences pref = getSharedPreferences("dim", MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        ed.putInt("width", displaymetrics.widthPixels);
        ed.putInt("height", displaymetrics.heightPixels);
        ed.commit();

        // Created before loadData runs. loadData also recreates the dialog if it is still null.
        loadingDialog = UiUtilities.getLoadingDialog(act);

        setPref();

        adapter = new LiveWallpaperAdapter(act, this);

        mGridLayoutManager = new GridLayoutManager(act, 2); // here 2 is number of items in a single row

        list = findViewById(R.id.listvideo);
        list.setLayoutManager(mGridLayoutManager);
        list.setAdapter(adapter);

        // Loading starts only after the adapter is attached, so items added by the callback show
        // up in the grid.
        loadData();

        back1 = findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets "isDone" to true in "consentpreff" every time the activity is created.
     */
    private void setPref() {

        SharedPreferences pref = getSharedPreferences("consentpreff", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isDone", true);
        editor.apply();

    }

    private void loadData() {

        if (loadingDialog == null)
            loadingDialog = UiUtilities.getLoadingDialog(act);

        // Shown before the request starts, and hidden when the first item arrives.
        loadingDialog.show();

        LiveWallpaperSource.getInstance().getData(new LiveWallpaperSource.IUtilDataCallSource() {

            @Override
            public void onResponse(LiveWallpaper liveWallpaper) {

                // hold video in recycler view
                adapter.addItem(liveWallpaper);

                // Runs once per item, so the first item dismisses the dialog and later calls
                // dismiss a dialog that is already hidden.
                loadingDialog.dismiss();

            }

        });

    }

    @Override
    public void onItemSelectListener(final LiveWallpaper liveWallpaper) {

        // Both storage permissions are requested together. onGranted runs only when every one of
        // them is held.
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        Permissions.check(act/*context*/, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {

            @Override
            public void onGranted() {

                // The file name is getName() plus ".mp4", and DownloadWallpaper and applyWallpaper
                // use the same name and directory. This is why a finished download is found on the
                // next tap and is not fetched again.
                if (StringUtilities.getLiveWallpaperPath(liveWallpaper.getName() + ".mp4").exists())
                    applyWallpaper(liveWallpaper);
                else
                    DownloadWallpaper(liveWallpaper);

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {

                // After a denial, only the library's default handling runs; nothing is downloaded
                // or applied.
                super.onDenied(context, deniedPermissions);

            }

        });

    }

    private void DownloadWallpaper(LiveWallpaper liveWallpaper) {

        AlertDialog.Builder builder = new AlertDialog.Builder(act);

        LayoutInflater inflater = LayoutInflater.from(act);
        View view = inflater.inflate(R.layout.layout_download, null, false);

        ProgressBar mDownloadProgressBar = view.findViewById(R.id.prbDownloadProgress);

        builder.setView(view);
        builder.setCancelable(false);

        // The dialog cannot be cancelled, so it stays up until the download completes or fails.
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The download starts 2300 ms after the dialog is shown. The delayed task runs on the main
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                PRDownloader.download(liveWallpaper.getVideo(), StringUtilities.getLiveWallpaperDir().getAbsolutePath(), liveWallpaper.getName() + ".mp4")
                        .build()
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {

                                // The multiplication comes before the division, which keeps
                                // integer math exact. For example, 3,000,000 of 12,000,000 bytes
                                // gives 300,000,000 / 12,000,000 = 25. Dividing first would give 0
                                // for any partial progress.
                                long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                mDownloadProgressBar.setProgress((int) progressPercent);

                            }
                        })
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {

                                dialog.dismiss();

                                // The dialog is closed first, then the downloaded file is handed
                                // to applyWallpaper.
                                applyWallpaper(liveWallpaper);

                                Log.d("File....", "Download Complete");

                            }

                            @Override
                            public void onError(com.downloader.Error error) {

                                // On failure the dialog closes and nothing is applied.
                                dialog.dismiss();

                            }

                        });

            }
        }, 2300);


        dialog.show();

    }

    /**
     * Saves the video's file URI under "uri" in the wallpaper service's preference file and then
     * opens the system picker for that service. The VideoEngine listens to this file, so the write
     * also makes a running engine release its player and build a new one. Both steps are skipped
     * when the name is null.
     */
    public void applyWallpaper(LiveWallpaper liveWallpaper) {

        String liveWallpaperName = liveWallpaper.getName();

        if (liveWallpaperName != null) {
            final SharedPreferences prefs = act
                    .getSharedPreferences(Wallpaper_VideoLiveWallpaper.PREFERENCE_NAME, MODE_PRIVATE);
            // commit writes synchronously, so the URI is already stored when the picker starts the
            // service.
            prefs.edit()
                    .putString("uri",
                            Uri.fromFile(new File(StringUtilities.getLiveWallpaperPath(liveWallpaper.getName() + ".mp4").getAbsolutePath()))
                                    .toString()).commit();
        }

        if (liveWallpaperName != null) {
            try {
                // Resets the current wallpaper to the system default before the picker opens. A
                // failure is only logged.
                act.clearWallpaper();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Opens the system live-wallpaper preview for this app's video service, where the user
            // confirms the choice.
            Intent intent = new Intent(
                    WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(act,
                            Wallpaper_VideoLiveWallpaper.class));
            act.startActivity(intent);
        }

    }

}
