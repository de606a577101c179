/*
 * Shows a two-column grid of wallpapers for one color code, fetched page by page, with a
 * full-width advertisement placeholder after every six wallpapers. The color name and code arrive
 * as intent extras built by createIntent. onCreate reads them, and loadWallpapers then fetches the
 * first page and replaces the list, while loadMoreWallpapers appends later pages when the endless
 * scroll listener fires. Both share page, itemCount and the wallpapers list the adapter reads, and
 * carrying itemCount across pages keeps the placeholders at positions 6, 13, 20 and so on, where
 * the span lookup expects them.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltafen.borderlightwallpaper.AdsManager.BannerAdLoader;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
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
import utils.NetworkUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ColorCategoryActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    private Activity activity;
    public SwipeRefreshLayout refresher;
    private RecyclerView wallpaperList;
    public LoadingDialog loadingDialog;
    public MixedWallpaperAdapter adapter;
    public List<Wallpaper> wallpapers = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;

    /**
     * code is the color filter sent with every request and stays 0 until it is read from the
     * extras. itemCount counts the wallpapers added since the last placeholder and runs from 0 to
     * 6.
     */
    public int code,itemCount = 0;
    /**
     * Index of the next page to request. It advances only after a successful response, so a failed
     * request is retried with the same page.
     */
    private int page = 0;

    /**
     * The "color" extra becomes the toolbar title and the "code" extra becomes the filter for each
     * page request; these keys must match the ones onCreate reads.
     */
    public static Intent createIntent(Context context, String color, int code) {
        Intent intent = new Intent(context, ColorCategoryActivity.class);
        intent.putExtra("color", color);
        intent.putExtra("code", code);
        return intent;
    }

    /**
     * Runs when the no-connection dialog closes. With a network the first page is loaded; without
     * one the same dialog is shown again, so the user stays on it until a connection appears.
     */
    public void onDialogDismissed(Dialog dialog, DialogInterface dialogInterface) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loadWallpapers();
        } else dialog.show();
    }


    /**
     * Fetches the current page and replaces the whole list with it. The loading dialog is created
     * once and reused. The refresh listener is attached only here, so pull-to-refresh does nothing
     * until a first load has been attempted.
     */
    private void loadWallpapers(){

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
        refresher.setOnRefreshListener(this);
        ApiClient.getClient().create(WallpaperApi.class).getWallpapersByColor(page, code).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                refresher.setRefreshing(false);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {

                if (response.isSuccessful()) {

                    wallpapers.clear();

                    // With itemCount at 0 and 14 wallpapers returned, the list holds wallpapers at
                    // 0–5, a placeholder at 6, wallpapers at 7–12, a placeholder at 13 and
                    // wallpapers at 14–15, leaving itemCount at 2. A page that ends on exactly six
                    // leaves itemCount at 6, so the next page begins with a placeholder.
                    for (Wallpaper wallpaper : response.body()) {
                        // A full-width item follows every six wallpapers
                        if (itemCount == 6) {
                            Wallpaper header = new Wallpaper();
                            header.setViewType(StringUtilities.ADVERTISE_VIEW_TYPE);
                            wallpapers.add(header);
                            itemCount = 0;
                        }
                        wallpaper.setViewType(StringUtilities.WALLPAPER_VIEW_TYPE);
                        wallpapers.add(wallpaper);
                        itemCount++;
                    }

                    page++;

                }
                // This also runs for an unsuccessful response, which leaves the list and page
                // unchanged.
                adapter.notifyDataSetChanged();
                refresher.setRefreshing(false);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Restarting at page 0 with itemCount at 0 keeps the replaced list in line with the
            // span lookup's cycle of seven.
            page = 0;
            itemCount = 0;
            loadWallpapers();
        } else {
            refresher.setRefreshing(false);
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Appends the next page without clearing the list, and shows the refresh spinner instead of
     * the loading dialog. itemCount is not reset, so placeholder spacing continues across page
     * boundaries.
     */
    public void loadMoreWallpapers() {
        refresher.setRefreshing(true);
        ApiClient.getClient().create(WallpaperApi.class).getWallpapersByColor(page, code).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                // A failed page leaves page unchanged, so the next onLoadMore asks for the same
                // page again.
                refresher.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {

                if (response.isSuccessful()) {

                    for (Wallpaper wallpaper : response.body()) {
                        if (itemCount == 6) {
                            Wallpaper header = new Wallpaper();
                            header.setViewType(StringUtilities.ADVERTISE_VIEW_TYPE);
                            wallpapers.add(header);
                            itemCount = 0;
                        }
                        wallpaper.setViewType(StringUtilities.WALLPAPER_VIEW_TYPE);
                        wallpapers.add(wallpaper);
                        itemCount++;
                    }

                    page++;

                }
                adapter.notifyDataSetChanged();
                refresher.setRefreshing(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.wall_activity_wallpaper_category);
        // Banner errors are caught and logged so that a failing ad does not stop the screen from
        // being built.
        if (MyEdgeLiveWallApp.isAdEnabled()){
            try {
                BannerAdLoader.loadBanner(ColorCategoryActivity.this, findViewById(R.id.adLayout), findViewById(R.id.adsroot));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        refresher = findViewById(R.id.listRefresher);
        refresher.setColorSchemeResources(R.color.colorAccent);

        // The adapter holds this same wallpapers list, which is why the callbacks change it in
        // place and then call notifyDataSetChanged. A tap opens the preview, with the wallpaper
        // passed as the "wallpaper" extra.
        adapter = new MixedWallpaperAdapter(activity, wallpapers,
                wallpaper -> {

                    Intent intent = new Intent(activity, WallpaperPreviewActivity.class);
                    intent.putExtra("wallpaper", wallpaper);
                    startActivity(intent);

                });

        gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Positions 6, 13, 20 and so on span both columns, which matches the placeholder
                // insertion: six one-span wallpapers followed by one full-width item in each cycle
                // of seven.
                return (position % 7 == 6) ? 2 : 1;
            }
        });


        wallpaperList = findViewById(R.id.listWallpaper);
        wallpaperList.setLayoutManager(gridLayoutManager);
        wallpaperList.setAdapter(adapter);
        wallpaperList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // While code is still 0 because no extras were read, scrolling starts no request.
                if (code != 0) loadMoreWallpapers();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and the grid stays empty.
        if (bundle != null) {

            code = bundle.getInt("code");
            toolbar.setTitle(bundle.getString("color", ""));

            if (NetworkUtils.isNetworkAvailable(activity)) loadWallpapers();
            else {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                // The dialog can't be cancelled, and the Re-Try handler is empty. Pressing the
                // button closes the dialog, which fires the dismiss listener, and that listener
                // does the actual retry.
                builder.setCancelable(false);
                builder.setTitle("Alert!!").setView(R.layout.wall_layout_no_internet)
                        .setPositiveButton("Re-Try", (dialog1, which) -> {
                        });

                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_section_background));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        onDialogDismissed(dialog, dialogInterface);
                    }

                });

                dialog.show();
            }
        }
    }


}
