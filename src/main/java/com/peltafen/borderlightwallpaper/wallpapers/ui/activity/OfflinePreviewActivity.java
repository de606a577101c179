/*
 * Shows one saved wallpaper image from a path passed in the launching intent and lets the user
 * delete it, share it, or hand it to another app to set as an image. onCreate sets up the toolbar,
 * shows an interstitial and, when online, a banner. It then reads the path and calls loadPreview
 * either right away or after the no-internet dialog sees a connection. loadPreview attaches the
 * three click handlers and starts a Glide load into the preview, showing the progress bar until
 * Glide reports success or failure. Every handler reads the same wallpaperPath field, so that
 * field must be set before loadPreview runs.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.peltafen.borderlightwallpaper.AdsManager.BannerAdLoader;
import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;
import utils.NetworkUtils;

import java.io.File;

public class OfflinePreviewActivity extends AppCompatActivity {
    public ProgressBar progress;
    /**
     * Set to this in onCreate and used as the Context for dialogs, toasts, Glide and FileProvider
     * calls made inside the lambdas and listeners.
     */
    public Activity activity;
    /**
     * Filesystem path taken from the "wallpaper" extra and read by the delete, share, set-as and
     * Glide steps.
     */
    private String wallpaperPath;
    private ImageView deleteImage, shareImage, previewImage;
    private TextView downloadText;
    /**
     * Attaches the button handlers and starts the image load. It runs from onCreate when the file
     * is on the device or a connection is up, or later from the no-internet dialog once a
     * connection is back.
     */
    public void loadPreview() {
        // Asks for confirmation first; only the Yes button touches the file, and No just closes
        // the dialog.
        deleteImage.setOnClickListener(view -> new AlertDialog.Builder(activity,R.style.Dialog).setTitle("Delete!!")
                .setMessage("Do you want to delete this wallpaper.")
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    File file = new File(wallpaperPath);
                    // A missing file and a failed delete both end in the error toast. Only a
                    // successful delete closes the screen, since nothing is left to preview.
                    if (file.exists() && file.delete()) {
                        onBackPressed();
                    }else {
                        Toast.makeText(activity,"Something Went Wrong",Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show());

        shareImage.setOnClickListener(v -> {
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(wallpaperPath));
            } else {
                imageUri = Uri.fromFile(new File(wallpaperPath));
            }
            // ShareCompat builds a send intent carrying the image as its stream plus the share
            // text, then opens the system chooser.
            ShareCompat.IntentBuilder.from(activity)
                    .setStream(imageUri)
                    .setText(AppUtils.SHARE_TEXT)
                    .setType("image/*")
                    .setChooserTitle("Share wallpaper to...")
                    .startChooser();
        });

        downloadText.setOnClickListener(view -> {
            try {
                // ACTION_ATTACH_DATA is the "set as" action. Unlike share, it always goes through
                // FileProvider, and the read grant lets the receiving app open the content Uri.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(wallpaperPath)), "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "set image as"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        progress.setVisibility(View.VISIBLE);
        // The path string itself is the Glide model, so Glide decodes straight from the file.
        Glide.with(activity).asBitmap().load(wallpaperPath)
                .priority(Priority.IMMEDIATE)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide go on with its normal
                        // handling of the target; the listener only hides the progress bar and, on
                        // failure, shows a toast.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Toast.makeText(activity,"Something went wrong",Toast.LENGTH_SHORT).show();
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                }).into(previewImage);
    }
    /**
     * Only finishes; unlike the category screen, leaving here shows no interstitial.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.wall_activity_offline_preview);

        InterstitialAds.showInterstitialIfReady(this);

        // The banner loads only when connected, and any exception from finding the ad views or
        // loading is logged so the rest of setup still runs.
        if(MyEdgeLiveWallApp.isNetworkConnected()){
            try {
                RelativeLayout adLayout = findViewById(R.id.adLayout);
                CardView adsroot = findViewById(R.id.adsroot);
                BannerAdLoader.loadBanner(activity, adLayout,adsroot);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        deleteImage = findViewById(R.id.viewDeleteImage);
        shareImage = findViewById(R.id.viewShareWallpaperImage);
        downloadText = findViewById(R.id.viewDownloadText);
        previewImage = findViewById(R.id.viewPreviewImage);
        progress = findViewById(R.id.viewProgress);
        Bundle extras = getIntent().getExtras();
        // Without extras the buttons stay unwired and no image loads.
        if(extras !=null){
            wallpaperPath = extras.getString("wallpaper");
            // A saved file needs no connection; only a path that is not on the device does.
            if(NetworkUtils.isConnected(activity) || new File(wallpaperPath).exists()){
                loadPreview();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The Re-Try handler is empty; pressing the button still dismisses the dialog, and
                // that dismissal runs the listener below. setCancelable(false) keeps back and
                // outside taps from closing it.
                builder.setCancelable(false)
                        .setTitle("Alert!!")
                        .setView(R.layout.wall_layout_no_internet)
                        .setPositiveButton("Re-Try", (dialogInterface, i) -> {

                        });
                AlertDialog dialog = builder.create();
                // getDrawable(int) is the Resources overload that lint flags, which is why
                // onCreate carries the suppression.
                dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_section_background));
                // Each dismissal re-checks the connection and shows the dialog again while offline
                dialog.setOnDismissListener(dialogInterface -> {
                    if(NetworkUtils.isConnected(activity)){
                        loadPreview();
                    }else {
                        dialog.show();
                    }
                });
                dialog.show();
            }

        }
    }
}
