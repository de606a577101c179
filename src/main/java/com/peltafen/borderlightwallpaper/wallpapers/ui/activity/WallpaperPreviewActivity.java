/*
 * Shows one wallpaper taken from the "wallpaper" intent extra: Glide loads the preview, then
 * download, share and favorite are wired up. A wallpaper counts as downloaded when "<id>.png"
 * exists in the app folder, which also switches the download button to setting it as wallpaper.
 * Free wallpapers go to startDownload, which shows a dialog and posts DownloadTask; premium ones
 * go to PremiumDialog and a rewarded ad, whose close callback calls startDownload only when
 * rewardGranted is true. The share flag passed along makes DownloadCallback share the file after
 * saving. The public fields are read and written by those helper classes.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.peltafen.borderlightwallpaper.AdsManager.BannerAdLoader;
import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.NoInternetDialog;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.PremiumDialog;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.RetryListener;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.BasePreviewActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import favorite.FavoriteManager;
import utils.NetworkUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class WallpaperPreviewActivity extends BasePreviewActivity implements View.OnClickListener {

    /**
     * Set to this at the start of onCreate; the ad, download and share helpers use it as their
     * Context, so nothing may read it before onCreate.
     */
    public Activity hostActivity;
    /**
     * Written true by RewardEarnedListener during a rewarded ad and read by AdDismissCallback when
     * the ad closes; only a true value lets a premium download start.
     */
    public boolean rewardGranted = false;
    /**
     * Deserialized from the "wallpaper" extra; stays null when the intent has no extras.
     */
    public Wallpaper wallpaper;
    private FavoriteManager favoriteManager;

    private ImageView premiumImage;
    private ImageView favoriteImage;
    private ImageView shareImage;
    private TextView downloadButton;
    private TextView resolutionText;
    private ImageView previewImage;

    public ProgressBar progressBar;

    /**
     * Picks the filled or outline heart from FavoriteManager's current state; runs on create and
     * after every toggle.
     */
    private void updateFavoriteIcon() {
        if (this.favoriteManager.isFavorite(this.wallpaper.getId())) {
            favoriteImage.setImageResource(R.drawable.ic_favorite);
        } else {
            favoriteImage.setImageResource(R.drawable.ic_non_favorite);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space in the layout for free wallpapers.
     */
    private void updatePremiumBadge() {
        if (this.wallpaper.getPremium()) {
            premiumImage.setVisibility(View.VISIBLE);
        } else {
            premiumImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void toggleFavorite() {
        // Removal goes by id while adding stores the whole Wallpaper; the icon is refreshed
        // afterwards to match the new state.
        if (this.favoriteManager.isFavorite(this.wallpaper.getId())) {
            this.favoriteManager.removeFavorite(this.wallpaper.getId());
        } else {
            this.favoriteManager.addFavorite(this.wallpaper);
        }
        this.updateFavoriteIcon();
    }

    /**
     * Builds the download dialog from wall_layout_download, which holds the progress bar
     * DownloadTask fills; the flag travels through DownloadTask to DownloadCallback, which shares
     * the file when it is true.
     */
    @Override
    public void startDownload(boolean shareAfterDownload) {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setView(LayoutInflater.from(hostActivity).inflate(R.layout.wall_layout_download, null, false));
        // Not cancelable, so the dialog stays until DownloadCallback or DownloadTask dismisses it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // A transparent window, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Posted before show(), but Handler runs it on this thread's looper only after this method
        // returns, so the dialog is already showing when DownloadTask looks up its progress bar.
        new Handler().postDelayed(new DownloadTask(this, dialog, shareAfterDownload), 300);
        dialog.show();
    }

    @Override
    public void shareWallpaper(String filePath) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(hostActivity, hostActivity.getPackageName() + ".fileprovider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        // The chooser lets the user pick the target app, and AppUtils.SHARE_TEXT goes along with
        // the image stream.
        ShareCompat.IntentBuilder.from(hostActivity).setStream(uri).setText(AppUtils.SHARE_TEXT).setType("image/*").setChooserTitle("Share wallpaper to...").startChooser();
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    @Override
    public void showPremiumDialog(boolean shareAfterDownload) {
        PremiumDialog premiumDialog = new PremiumDialog(hostActivity, new AdPromptListener(this, shareAfterDownload));
        premiumDialog.show();
    }

    /**
     * Bound only after the preview bitmap arrives, so download, share and favorite do nothing
     * until the image has loaded.
     */
    public void bindClickListeners() {
        downloadButton.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        favoriteImage.setOnClickListener(this);
    }

    public void loadPreviewImage() {
        resolutionText.setText(wallpaper.getResolution());
        progressBar.setVisibility(View.VISIBLE);

        // IMMEDIATE priority puts this request ahead of other pending Glide loads.
        RequestBuilder<Bitmap> builder = Glide.with(hostActivity).asBitmap().load(wallpaper.getImage()).priority(Priority.IMMEDIATE);
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // On failure the click listeners are never bound, so the buttons stay inactive
                // until a later load succeeds.
                Toast.makeText(hostActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                bindClickListeners();
                // Returning false lets Glide continue with its default handling, so the bitmap is
                // still set into previewImage.
                return false;
            }
        }).into(previewImage);
    }

    /**
     * A FileNotFoundException from AppUtils.getAppFile counts as not downloaded; for example, id
     * 42 checks for "42.png".
     */
    public boolean isWallpaperDownloaded(int wallpaperId) {
        try {
            return AppUtils.getAppFile(hostActivity, wallpaperId + ".png").exists();
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs at create time and from DownloadCallback after a successful download, so the label
     * flips from str_download to str_set_as once the file is saved.
     */
    public void updateDownloadButtonText() {
        if (isWallpaperDownloaded(wallpaper.getId())) {
            downloadButton.setText(getResources().getString(R.string.str_set_as));
        } else {
            downloadButton.setText(getResources().getString(R.string.str_download));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same interstitial request also runs on create, so it can appear both on entry and on
        // leaving.
        InterstitialAds.showInterstitialIfReady(WallpaperPreviewActivity.this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Dispatches on view id: favorite toggles, share goes through the storage permission
        // check, and download either sets or fetches; any other id does nothing.
        int id = view.getId();

        if (id != R.id.viewFavoriteImage) {
            if (id != R.id.viewShareWallpaperImage) {
                if (id == R.id.viewDownloadText) {
                    // Already saved, so the button acts as "set as", offering the file to apps
                    // that accept ACTION_ATTACH_DATA for images.
                    if (isWallpaperDownloaded(wallpaper.getId())) {
                        try {
                            // Let the user pick an app to set the saved image as wallpaper.
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setDataAndType(
                                    FileProvider.getUriForFile(hostActivity,
                                            hostActivity.getPackageName() + ".fileprovider",
                                            AppUtils.getAppFile(hostActivity, wallpaper.getId() + ".png")),
                                    "image/*");
                            // Without the read grant, the chosen app could not open the content
                            // URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "set wallpaper as"));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Not saved yet. Offline, a NoInternetDialog appears whose retry goes
                        // straight to the premium or free path without checking the network again.
                        // Premium needs the ad first, free downloads directly, and neither path
                        // shares afterwards.
                        if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
                            new NoInternetDialog(hostActivity, new RetryListener() {
                                @Override
                                public final void onRetry() {
                                    if (wallpaper.getPremium()) {
                                        showPremiumDialog(false);
                                    } else {
                                        startDownload(false);
                                    }
                                }
                            }).show();
                        } else if (wallpaper.getPremium()) {
                            showPremiumDialog(false);
                        } else {
                            startDownload(false);
                        }
                    }
                }
            } else {
                // Sharing first needs storage access; the rationale text and dialog titles are
                // handed to the permission library.
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                Permissions.Options options = new Permissions.Options();
                options.setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");

                Permissions.check(hostActivity, permissions, "We Need Storage Permission For Access Media And Files.", options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // A saved file is shared at once; otherwise the download runs with the
                        // share flag true, so DownloadCallback shares the file when it completes.
                        if (isWallpaperDownloaded(wallpaper.getId())) {
                            try {
                                shareWallpaper(AppUtils.getAppFile(WallpaperPreviewActivity.this, wallpaper.getId() + ".png").getAbsolutePath());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
                                new NoInternetDialog(hostActivity, new RetryListener() {
                                    @Override
                                    public final void onRetry() {
                                        if (wallpaper.getPremium()) {
                                            showPremiumDialog(true);
                                        } else {
                                            startDownload(true);
                                        }
                                    }
                                }).show();
                                // Stops here while offline; only the dialog's retry continues to
                                // the download.
                                return;
                            }

                            if (wallpaper.getPremium()) {
                                showPremiumDialog(true);
                            } else {
                                startDownload(true);
                            }
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // Denial only runs the library's default handling, so nothing is shared or
                        // downloaded.
                        super.onDenied(context, deniedPermissions);
                    }
                });
            }
        } else {
            toggleFavorite();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, since everything below and the helper classes use hostActivity as their
        // Context.
        this.hostActivity = this;
        this.favoriteManager = MyEdgeLiveWallApp.getFavoriteManager();

        setContentView(R.layout.wall_activity_wallpaper_preview);

        InterstitialAds.showInterstitialIfReady(WallpaperPreviewActivity.this);

        if (MyEdgeLiveWallApp.isAdEnabled()) {
            // Any exception from banner loading is printed instead of aborting onCreate.
            try {
                BannerAdLoader.loadBanner(WallpaperPreviewActivity.this, findViewById(R.id.adLayout), findViewById(R.id.adsroot));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The navigation arrow routes through onBackPressed, so it triggers the interstitial as
        // well.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        this.premiumImage = findViewById(R.id.viewPremiumImage);
        this.favoriteImage = findViewById(R.id.viewFavoriteImage);
        this.shareImage = findViewById(R.id.viewShareWallpaperImage);
        this.downloadButton = findViewById(R.id.viewDownloadText);
        this.resolutionText = findViewById(R.id.viewResolutionText);

        this.previewImage = findViewById(R.id.viewPreviewImage);
        this.progressBar = findViewById(R.id.viewProgress);

        Bundle extras = getIntent().getExtras();
        // Without extras, wallpaper stays null and neither the image nor the badges and labels are
        // set up.
        if (extras != null) {
            this.wallpaper = (Wallpaper) extras.getSerializable("wallpaper");

            // Offline, the image load waits for the retry in NoInternetDialog.
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                loadPreviewImage();
            } else {
                new NoInternetDialog(hostActivity, new RetryListener() {
                    @Override
                    public final void onRetry() {
                        loadPreviewImage();
                    }
                }).show();
            }

            // These read only local state (wallpaper fields, favorites, the saved file), so they
            // run even while the image is still loading or the device is offline.
            updatePremiumBadge();
            updateFavoriteIcon();
            updateDownloadButtonText();
        }
    }
}
