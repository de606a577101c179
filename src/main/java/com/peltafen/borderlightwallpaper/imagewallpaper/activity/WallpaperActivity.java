/*
 * Shows one wallpaper full-screen from the values passed in the launching intent, and lets the
 * user toggle it as a favorite, download its original image, or hand the downloaded file to the
 * system "Set as" chooser. onCreate copies the extras into fields, initView loads the preview with
 * Glide and sets the favorite and download icons from DBHelper state, and onClick dispatches on
 * the tapped view's id. Download and set-wallpaper both ask for storage permissions first. When
 * the "<id>.png" file is missing, both call DownloadWallpaper, which fetches the original, records
 * it in the database and refreshes the download icon.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.DBHelper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

import java.util.ArrayList;

/**
 * Registered as the click listener of the favorite, download and set-wallpaper icons in initView.
 */
public class WallpaperActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView mWallpaperView, mDownload;
    private Activity activity;
    private ImageView mSetWallpaper, mIsFavorite;
    private ProgressBar pbLoader;
    /**
     * Metadata read from the intent extras; none of it is changed here, only passed on to DBHelper
     * when favoriting or recording a download.
     */
    String WallpaperOriginal,WallpaperTitle,WallpaperPremium;
    private String WallpaperExtension, WallpaperKind, WallpaperImage, WallpaperType, WallpaperSize, WallpaperResolution, WallpaperTags, WallpaperCreated, WallpaperColor, WallpaperThumbnail;
    /**
     * Used as a string for every DBHelper lookup and as the base of the saved file name
     * "<id>.png".
     */
    int WallpaperId;
    DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=WallpaperActivity.this;
        // Taken from the application object before initView runs, because initView queries it to
        // pick the icons.
        dbHelper=MyEdgeLiveWallApp.getDbHelper();
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wallpaper);
        // Assumes the activity is always started with an extras bundle; getInt gives 0 when "Id"
        // is absent, which would then key every lookup and file name.
        WallpaperId = getIntent().getExtras().getInt("Id");
        WallpaperColor = getIntent().getExtras().getString("Color");
        WallpaperCreated = getIntent().getExtras().getString("Created");
        WallpaperExtension = getIntent().getExtras().getString("Extension");
        WallpaperImage = getIntent().getExtras().getString("Image");
        WallpaperKind = getIntent().getExtras().getString("Kind");
        WallpaperOriginal = getIntent().getExtras().getString("Original");
        WallpaperResolution = getIntent().getExtras().getString("Resolution");
        WallpaperSize = getIntent().getExtras().getString("Size");
        WallpaperTags = getIntent().getExtras().getString("Tags");
        WallpaperThumbnail = getIntent().getExtras().getString("Thumbnail");
        WallpaperTitle = getIntent().getExtras().getString("Title");
        WallpaperType = getIntent().getExtras().getString("Type");
        // The adapters put "Premium" as a Boolean; it is stored as the text "true" or "false".
        WallpaperPremium = String.valueOf(getIntent().getExtras().getBoolean("Premium"));
        initView();
    }

    private void initView() {
        pbLoader = findViewById(R.id.prbDownloadProgress);
        mWallpaperView = findViewById(R.id.ivWallpaperView);
        mDownload = findViewById(R.id.ivDownload);
        mSetWallpaper = findViewById(R.id.ivSetWallpaper);
        mIsFavorite = findViewById(R.id.ivIsFavorite);
        // Both icons show the database state at the moment the screen opens; onClick and the
        // download callback refresh them later.
        mIsFavorite.setImageResource(dbHelper.CheckIfFavoriteWallpaperExist(WallpaperId + "") ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
        mDownload.setImageResource(dbHelper.CheckIfDownloadWallpaperExist(WallpaperId + "") ? R.drawable.ic_cloud_done : R.drawable.ic_cloud_download);
        mDownload.setOnClickListener(this);
        mSetWallpaper.setOnClickListener(this);
        mIsFavorite.setOnClickListener(this);
        // The spinner stays up until Glide reports either outcome; both listener methods hide it.
        pbLoader.setVisibility(View.VISIBLE);

        // Only the preview URL in WallpaperImage is loaded here; the full-size WallpaperOriginal
        // is fetched only by DownloadWallpaper. Glide.with(activity) ties the request to this
        // activity's lifecycle.
        Glide.with(activity).asBitmap().load(WallpaperImage).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                pbLoader.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its normal handling, so on success the
                // bitmap is still put into mWallpaperView.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                pbLoader.setVisibility(View.GONE);
                return false;
            }
        }).into(mWallpaperView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivIsFavorite:
                // Toggles the favorite: an existing row is deleted, otherwise a row is inserted
                // with all the metadata fields.
                if (dbHelper.CheckIfFavoriteWallpaperExist(WallpaperId + ""))
                    dbHelper.DeleteFavoriteWallpaper(WallpaperId + "");
                else
                    dbHelper.FavoriteWallpaper(WallpaperId, WallpaperColor, WallpaperCreated, WallpaperExtension, WallpaperImage, WallpaperKind, WallpaperOriginal, WallpaperResolution, WallpaperSize, WallpaperTags, WallpaperThumbnail, WallpaperTitle, WallpaperType, WallpaperPremium);

                // The icon is re-read from the database after the change instead of being flipped,
                // so it shows what was actually stored.
                mIsFavorite.setImageResource(dbHelper.CheckIfFavoriteWallpaperExist(WallpaperId + "") ? R.drawable.ic_favorite : R.drawable.ic_non_favorite);
                break;
            case R.id.ivSetWallpaper: {
                String[] permission = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The two null arguments leave out a rationale message and options; the handler
                // runs onGranted once both permissions are held.
                Permissions.check(activity/*context*/, permission, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Files are named by id plus ".png", the same file name
                        // DownloadWallpaper saves under, so each wallpaper has its own file.
                        if (StringUtilities.getWallpaperPath(WallpaperId + ".png").exists()) {
                            // Adds the download record if the file exists without one, so the file
                            // and the database entry stay in step before the icon is refreshed.
                            if (!dbHelper.CheckIfDownloadWallpaperExist(WallpaperId + ""))
                                dbHelper.DownloadWallpaper(WallpaperId, WallpaperOriginal, WallpaperTitle, WallpaperPremium);

                            mDownload.setImageResource(dbHelper.CheckIfDownloadWallpaperExist(WallpaperId + "") ? R.drawable.ic_cloud_done : R.drawable.ic_cloud_download);
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // The authority string must match a FileProvider declared for the app;
                            // the content URI lets other apps read the file without a raw path.
                            Uri uri = FileProvider.getUriForFile(activity, "com.peltafen.borderlightwallpaper.fileprovider", StringUtilities.getWallpaperPath(WallpaperId + ".png"));
                            intent.setDataAndType(uri, "image/*");
                            // Without this grant, the app chosen in the chooser could not open the
                            // content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "Set as:"));
                        } else {
                            // This branch only downloads; the chooser is not opened when the
                            // download finishes, so the user must tap set-wallpaper again.
                            DownloadWallpaper();
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // Defers to the library's default denial handling; nothing is done or
                        // downloaded.
                        super.onDenied(context, deniedPermissions);
                    }
                });
                break;
            }
            case R.id.ivDownload: {
                String[] permission = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Permissions.check(/*context*/activity, permission, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Same check as set-wallpaper, without opening the chooser.
                        if (StringUtilities.getWallpaperPath(WallpaperId + ".png").exists()) {
                            if (!dbHelper.CheckIfDownloadWallpaperExist(WallpaperId + ""))
                                dbHelper.DownloadWallpaper(WallpaperId, WallpaperOriginal, WallpaperTitle, WallpaperPremium);

                            mDownload.setImageResource(dbHelper.CheckIfDownloadWallpaperExist(WallpaperId + "") ? R.drawable.ic_cloud_done : R.drawable.ic_cloud_download);
                        } else {
                            DownloadWallpaper();
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                    }
                });
                break;
            }
        }
    }

    /**
     * Shows a modal progress dialog and, after a short delay, downloads WallpaperOriginal as
     * "<id>.png" into the app directory; on success it records the download and refreshes the
     * icon.
     */
    private void DownloadWallpaper() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent because the dialog's own window will hold the view.
        View view = inflater.inflate(R.layout.layout_download, null, false);
        ProgressBar prbDownloadProgress = view.findViewById(R.id.prbDownloadProgress);
        builder.setView(view);
        // The user cannot dismiss the dialog; only the completion or error callback closes it.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        // Transparent window background so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The Handler is bound to the main thread's looper, so the download starts 2300 ms after
        // the dialog appears.
        new Handler().postDelayed(() -> {
            // The file name matches the one both click handlers check for, so a finished download
            // is found on the next tap.
            PRDownloader.download(WallpaperOriginal, StringUtilities.getAppDir().getAbsolutePath(), WallpaperId + ".png")
                    .build()
                    .setOnProgressListener(progress -> prbDownloadProgress.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes)))
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Inserts the record only once, even if the same wallpaper is
                            // downloaded again.
                            if (!dbHelper.CheckIfDownloadWallpaperExist(WallpaperId + ""))
                                dbHelper.DownloadWallpaper(WallpaperId, WallpaperOriginal, WallpaperTitle, WallpaperPremium);
                            mDownload.setImageResource(dbHelper.CheckIfDownloadWallpaperExist(WallpaperId + "") ? R.drawable.ic_cloud_done : R.drawable.ic_cloud_download);
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // On failure the dialog just closes; no database row is written and
                            // the download icon is left as it was.
                            dialog.dismiss();
                        }
                    });
        }, 2300);
        // Shown at once, before the delayed download starts, so the user sees the progress bar
        // during the 2300 ms wait.
        dialog.show();
    }
}
