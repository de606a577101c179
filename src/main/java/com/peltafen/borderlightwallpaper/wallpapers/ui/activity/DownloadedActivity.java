/*
 * Lists the image files saved in the app folder as a two-column grid and lets the user preview,
 * share or delete each one. Every time the screen starts it checks storage permission; once that
 * is granted, loadFiles rebuilds filePaths, the same list the adapter was built on. The adapter
 * reports taps back through the OfflineActionListener methods. A deletion removes the file from
 * disk and its path from that list, and the screen switches to the empty layout when no files
 * remain.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.peltafen.borderlightwallpaper.AdsManager.BannerAdLoader;
import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.OfflineActionListener;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.OfflineWallpaperAdapter;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class DownloadedActivity extends AppCompatActivity
        implements OfflineActionListener {

    public Activity activity;
    private LinearLayout emptyLayout;
    private RecyclerView wallpaperList;

    /**
     * Shared with OfflineWallpaperAdapter by reference, so each change here has to be followed by
     * notifyDataSetChanged for the grid to update.
     */
    private final List<String> filePaths = new ArrayList<>();
    private OfflineWallpaperAdapter adapter;

    /**
     * Collects paths only from files accepted by PngFilter.PNG_FILTER. A null result, which
     * listFiles returns when the directory can't be read, is handled like an empty folder: only
     * the visibility switches, and filePaths keeps its previous contents.
     */
    public void loadFiles(File directory) {

        File[] files = directory.listFiles(PngFilter.PNG_FILTER);
        if (files != null && files.length > 0) {

            filePaths.clear();
            for (File wallpaperFile : files) {
                filePaths.add(wallpaperFile.getAbsolutePath());
            }


            adapter.notifyDataSetChanged();

            wallpaperList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            wallpaperList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, and then an interstitial is shown if one is ready.
        super.onBackPressed();
        InterstitialAds.showInterstitialIfReady(this);

    }

    @Override
    public void onItemSelected(String path) {
        Intent intent = new Intent(activity, OfflinePreviewActivity.class);
        intent.putExtra("wallpaper", path);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.wall_activity_downloaded);
        InterstitialAds.showInterstitialIfReady(this);

        if (MyEdgeLiveWallApp.isAdEnabled()) {
            try {
                BannerAdLoader.loadBanner(DownloadedActivity.this, findViewById(R.id.adLayout), findViewById(R.id.adsroot));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        emptyLayout = findViewById(R.id.viewBuyStickerLayout);
        // The button inside the empty layout sends the user to ImageWallpaperActivity.
        findViewById(R.id.viewWatchVideoText).setOnClickListener(view -> startActivity(new Intent(activity, ImageWallpaperActivity.class)));

        adapter = new OfflineWallpaperAdapter(filePaths, this);

        wallpaperList = findViewById(R.id.listWallpaper);
        wallpaperList.setLayoutManager(new GridLayoutManager(activity, 2));
        wallpaperList.setHasFixedSize(true);
        wallpaperList.setAdapter(adapter);
    }

    /**
     * This runs on every start rather than once in onCreate, so files added or removed while the
     * screen was away show up when it returns. A denied permission leaves the list as it was.
     */
    @Override
    public void onStart() {

        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        Permissions.check(
                activity, permissions, "We Need Storage Permission For Access Media And Files.",
                new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"), new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        try {
                            // getAppFolder can throw FileNotFoundException; the exception is
                            // logged and the grid keeps its current content.
                            loadFiles(AppUtils.getAppFolder(activity));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onDenied(Context c, ArrayList<String> deniedPermissions) {
                    }
                });


        super.onStart();
    }

    @Override
    public void onItemShared(String path) {

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }

        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
        builder.setStream(uri).setText(AppUtils.SHARE_TEXT).setType("image/*").setChooserTitle("Share Wallpaper to...").startChooser();
    }

    @Override
    public void onItemDeleted(String path, int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setTitle("Delete!!")
                .setMessage("Do you want to delete this wallpaper.")
                .setPositiveButton("Yes", (dialog, which) -> {

                    dialog.dismiss();

                    File file = new File(path);
                    // The path and list index are captured when the dialog opens, and the index
                    // must still point at that path when Yes is pressed. The entry is removed only
                    // if the file existed and delete() succeeded; otherwise a toast appears and
                    // the list is untouched.
                    if (file.exists() && file.delete()) {
                        filePaths.remove(position);

                        adapter.notifyDataSetChanged();

                        // Removing the last file hides the grid and shows the empty layout, the
                        // same way loadFiles handles an empty folder.
                        if (filePaths.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            wallpaperList.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
