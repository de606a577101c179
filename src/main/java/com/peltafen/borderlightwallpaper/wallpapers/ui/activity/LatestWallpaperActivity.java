/*
 * Shows a two-column grid of wallpapers requested in "created" sort order, with a banner ad above
 * it and no category strip. onCreate sets up the banner, grid and endless-scroll listener. It then
 * calls loadWallpapers, at once or after a blocking no-connection dialog. loadWallpapers replaces
 * the list with the current page and attaches pull-to-refresh. loadMoreWallpapers appends the next
 * page. Both share page and column, so a full-width placeholder follows every six wallpapers,
 * matching the span lookup. Tapping a wallpaper opens the preview screen with it as the
 * "wallpaper" extra.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.peltafen.borderlightwallpaper.AdsManager.AdsPreferences;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.MixedWallpaperAdapter;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import api.WallpaperApi;
import listener.EndlessScrollListener;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.NetworkUtils;

public class LatestWallpaperActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView wallpaperListView;
    private GridLayoutManager gridLayoutManager;
    public Activity context;

    public SwipeRefreshLayout refresher;
    public LoadingDialog loadingDialog;

    private int page = 0;
    /**
     * Sent unchanged with every request, together with the page index, to getSortedWallpapers.
     */
    private String sortOrder = "created";
    public List<Wallpaper> wallpapers = new ArrayList<>();
    public MixedWallpaperAdapter wallpaperAdapter;
    public int column = 0;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        setContentView(R.layout.wall_activity_wallpaper_category);

        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitle("Latest");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Any exception while building the banner is printed and the screen continues without a
        // banner.
        try {
            LinearLayout bannerLayout = findViewById(R.id.viewBannerLayout);
            AdView adView = new AdView(context);
            adView.setAdUnitId(new AdsPreferences().getGglBanner());
            adView.setAdSize(AdSize.BANNER);
            // The banner is shown only once it has loaded
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Clearing the layout first means it holds only this AdView, even if
                    // onAdLoaded fires more than once.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(adView);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        refresher = findViewById(R.id.listRefresher);
        refresher.setColorSchemeResources(R.color.colorAccent);

        wallpaperAdapter = new MixedWallpaperAdapter(context, wallpapers, wallpaper -> {
            Intent intent = new Intent(context, WallpaperPreviewActivity.class);
            intent.putExtra("wallpaper", wallpaper);
            startActivity(intent);
        });

        gridLayoutManager = new GridLayoutManager(context, 2);
        // Every seventh position spans both columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int pos = position % 7;
                if (pos == 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        wallpaperListView = findViewById(R.id.listWallpaper);
        wallpaperListView.setLayoutManager(gridLayoutManager);
        wallpaperListView.setAdapter(wallpaperAdapter);
        wallpaperListView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // There is no connectivity check on this path. An offline request ends in
                // onFailure, which only stops the spinner and leaves page unchanged.
                if (wallpapers != null) {
                    loadMoreWallpapers();
                }
            }
        });

        if (NetworkUtils.isConnected(context)) {
            loadWallpapers();
        } else {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            // The Re-Try button has no handler. Pressing it dismisses the dialog, and the dismiss
            // listener then either loads or shows the dialog again. setCancelable(false) stops
            // back presses and outside taps from closing it.
            alertDialogBuilder.setCancelable(false).setTitle("Alert!!").setView(R.layout.wall_layout_no_internet).setPositiveButton("Re-Try", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.ic_section_background));
            // Keep asking until a connection is available
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (NetworkUtils.isConnected(context)) {
                        loadWallpapers();
                    } else {
                        alertDialog.show();
                    }
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isConnected(context)) {
            // Zeroing page and column before reloading restarts from the first page. Because the
            // list is cleared on success, placeholders again land at positions 6, 13, 20.
            page = 0;
            column = 0;
            loadWallpapers();
        } else {
            refresher.setRefreshing(false);
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadWallpapers() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();

        // Pull-to-refresh is attached only once the first load has started, so a swipe before that
        // does nothing.
        refresher.setOnRefreshListener(this);
        ApiClient.getClient().create(WallpaperApi.class).getSortedWallpapers(sortOrder, page).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {

                refresher.setRefreshing(false);
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {

                if (response.isSuccessful()) {
                    // The list is cleared only on a successful response. Example with column at 0
                    // and 8 results: W0–W5, placeholder, W6, W7, leaving column at 2 for the next
                    // appended page.
                    wallpapers.clear();
                    for (Wallpaper wallpaper : response.body()) {
                        // After every six wallpapers a placeholder item of view type 0 is inserted
                        if (column == 6) {
                            Wallpaper itemWallpaper = new Wallpaper();
                            itemWallpaper.setViewType(StringUtilities.ADVERTISE_VIEW_TYPE);
                            wallpapers.add(itemWallpaper);
                            column = 0;
                        }
                        wallpaper.setViewType(StringUtilities.WALLPAPER_VIEW_TYPE);
                        wallpapers.add(wallpaper);
                        column++;
                    }
                    page++;
                }

                // The adapter is notified after error responses too, which leaves the grid as it
                // was.
                wallpaperAdapter.notifyDataSetChanged();
                refresher.setRefreshing(false);
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                }
            }
        });
    }

    public void loadMoreWallpapers() {

        // The swipe spinner serves as the progress indicator here. The loading dialog is used only
        // by loadWallpapers.
        refresher.setRefreshing(true);
        ApiClient.getClient().create(WallpaperApi.class).getSortedWallpapers(sortOrder, page).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {

                refresher.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {

                if (response.isSuccessful()) {
                    for (Wallpaper wallpaper : response.body()) {
                        if (column == 6) {
                            Wallpaper itemWallpaper = new Wallpaper();
                            itemWallpaper.setViewType(StringUtilities.ADVERTISE_VIEW_TYPE);
                            wallpapers.add(itemWallpaper);
                            column = 0;
                        }
                        wallpaper.setViewType(StringUtilities.WALLPAPER_VIEW_TYPE);
                        wallpapers.add(wallpaper);
                        column++;
                    }
                    page++;
                }

                wallpaperAdapter.notifyDataSetChanged();
                refresher.setRefreshing(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Unlike the image screen, leaving only finishes the activity, with no interstitial.
        finish();
    }

}
