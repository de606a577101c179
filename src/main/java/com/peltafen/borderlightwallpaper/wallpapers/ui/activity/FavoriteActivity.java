/*
 * Shows the wallpapers saved as favorites in a two-column grid, with a banner ad. onCreate calls
 * initViews, which fetches a cursor of favorite rows, sets up the toolbar and banner, finds the
 * views and then calls readCursor. readCursor turns each row into a Wallpaper, closes the cursor
 * and attaches a WallpaperAdapter over the result. The empty layout is shown when there are no
 * favorites.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.AdsManager.AdsPreferences;
import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.WallpaperAdapter;

import java.util.ArrayList;
import java.util.List;

import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FavoriteActivity extends AppCompatActivity {

    private Activity activity;

    private LinearLayout emptyLayout;
    private RecyclerView wallpaperList;
    /**
     * Obtained in initViews and closed by readCursor, so its rows are read only once per activity
     * instance.
     */
    private Cursor cursor;

    private final List<Wallpaper> wallpapers = new ArrayList<>();

    /**
     * Columns are looked up by name on every row. getColumnIndex returns -1 for a missing column,
     * which makes the getter fail, so every name here must exist in the favorites query. Premium
     * is stored as an integer and reads as true only when it equals 1.
     */
    private void readCursor() {

        if (cursor.moveToFirst()) {

            do {

                Wallpaper wallpaper = new Wallpaper();
                wallpaper.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                wallpaper.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                wallpaper.setTags(cursor.getString(cursor.getColumnIndex("Tags")));
                wallpaper.setPremium(cursor.getInt(cursor.getColumnIndex("Premium")) == 1);
                wallpaper.setResolution(cursor.getString(cursor.getColumnIndex("Resolution")));
                wallpaper.setImage(cursor.getString(cursor.getColumnIndex("Image")));
                wallpaper.setOriginal(cursor.getString(cursor.getColumnIndex("Original")));
                wallpaper.setThumbnail(cursor.getString(cursor.getColumnIndex("Thumbnail")));
                wallpaper.setCreated(cursor.getString(cursor.getColumnIndex("Created")));
                wallpaper.setSize(cursor.getString(cursor.getColumnIndex("Size")));
                wallpaper.setColor(cursor.getString(cursor.getColumnIndex("Color")));
                wallpaper.setExtension(cursor.getString(cursor.getColumnIndex("Extension")));
                wallpaper.setKind(cursor.getString(cursor.getColumnIndex("Kind")));
                wallpaper.setType(cursor.getString(cursor.getColumnIndex("Type")));
                wallpapers.add(wallpaper);

            } while (cursor.moveToNext());

        }
        cursor.close();

        // The adapter is built only after the whole cursor has been read, and this step needs
        // emptyLayout and wallpaperList to be found already, which is why initViews calls
        // readCursor last.
        wallpaperList.setAdapter(new WallpaperAdapter(wallpapers, activity));
        emptyLayout.setVisibility(wallpapers.size()>0?View.GONE:View.VISIBLE);

    }

    @SuppressLint("MissingPermission")
    public void initViews() {

        cursor = MyEdgeLiveWallApp.getFavoriteManager().getFavorites(activity);

        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        findViewById(R.id.viewWatchVideoText).setOnClickListener(view -> startActivity(new Intent(activity,ImageWallpaperActivity.class)));

        try {
            LinearLayout bannerLayout = findViewById(R.id.viewBannerLayout);
            AdView adView = new AdView(activity);
            adView.setAdUnitId(new AdsPreferences().getGglBanner());
            adView.setAdSize(AdSize.BANNER);
            // The AdView is added to bannerLayout only after an ad loads, replacing whatever the
            // layout held, so a failed load leaves the layout unchanged.
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        emptyLayout = findViewById(R.id.viewBuyStickerLayout);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);

        wallpaperList = findViewById(R.id.listWallpaper);
        wallpaperList.setLayoutManager(layoutManager);

        readCursor();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InterstitialAds.showInterstitialIfReady(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.wall_activity_favorite);
        InterstitialAds.showInterstitialIfReady(this);

        // When called from the main thread, runOnUiThread runs initViews at once, before onCreate
        // returns.
        runOnUiThread(this::initViews);

    }
}
