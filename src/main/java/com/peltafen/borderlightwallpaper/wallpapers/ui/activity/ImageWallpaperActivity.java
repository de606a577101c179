/*
 * Shows a horizontal strip of categories above a two-column grid of wallpapers, both fetched from
 * the web API through asynchronous Retrofit callbacks. onCreate builds both lists and starts
 * loadCategories. That callback ends, on success, error or failure, by calling loadWallpapers,
 * which also attaches pull-to-refresh, so refreshing works only after the first grid request.
 * loadWallpapers replaces the grid with the current page and loadMoreWallpapers appends the next
 * one. Both share page and column, so a placeholder item is still inserted after every six
 * wallpapers across page boundaries. Tapping a wallpaper or a category opens another screen with
 * that item passed as an extra.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.CategoryAdapter;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.MixedWallpaperAdapter;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import api.WallpaperApi;
import listener.EndlessScrollListener;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.NetworkUtils;

public class ImageWallpaperActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, CategoryAdapter.OnCategoryClickListener {

    private RecyclerView wallpaperListView;
    private RecyclerView categoryListView;
    private LinearLayoutManager categoryLayoutManager;
    private GridLayoutManager wallpaperLayoutManager;
    public Activity context;

    public SwipeRefreshLayout refresher;
    public LoadingDialog loadingDialog;
    public List<Category> categories = new ArrayList<>();
    public CategoryAdapter categoryAdapter;

    /**
     * Index of the next page to request. It is incremented only after a successful response, so a
     * failed or error request is retried later with the same index.
     */
    private int page = 0;
    public List<Wallpaper> wallpapers = new ArrayList<>();
    public MixedWallpaperAdapter wallpaperAdapter;
    /**
     * Number of wallpapers added since the last placeholder, from 0 to 6. It carries over between
     * appended pages and is reset only by onRefresh.
     */
    public int column = 0;

    @SuppressLint({"UseCompatLoadingForDrawables", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        setContentView(R.layout.wall_activity_image_wallpaper);
        // An interstitial is offered on entry here and again on exit in onBackPressed.
        InterstitialAds.showInterstitialIfReady(this);

        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        categoryAdapter = new CategoryAdapter(context, categories, this);

        categoryLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        categoryListView = findViewById(R.id.viewCategoryListView);
        categoryListView.setLayoutManager(categoryLayoutManager);
        categoryListView.setHasFixedSize(true);
        categoryListView.setAdapter(categoryAdapter);

        refresher = findViewById(R.id.listRefresher);
        refresher.setColorSchemeResources(R.color.colorAccent);

        wallpaperAdapter = new MixedWallpaperAdapter(context, wallpapers, wallpaper -> {
            Intent intent = new Intent(context, WallpaperPreviewActivity.class);
            // The whole wallpaper object travels under the "wallpaper" key, which putExtra accepts
            // only as a Parcelable or Serializable.
            intent.putExtra("wallpaper", wallpaper);
            startActivity(intent);
        });

        wallpaperLayoutManager = new GridLayoutManager(context, 2);
        // Every seventh position spans both columns
        wallpaperLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Worked example: positions 6 and 13 leave remainder 6 and take both columns,
                // while position 7 leaves 0 and takes one. A list built from empty with column at
                // 0 puts its placeholders at exactly 6, 13, 20 and so on.
                int pos = position % 7;
                if (pos == 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        wallpaperListView = findViewById(R.id.listWallpaper);
        wallpaperListView.setLayoutManager(wallpaperLayoutManager);
        wallpaperListView.setAdapter(wallpaperAdapter);
        wallpaperListView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // Offline, a scroll to the end only shows a toast. page is unchanged, so the same
                // page is requested on the next attempt.
                if (NetworkUtils.isConnected(context)) {
                    loadMoreWallpapers();
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (NetworkUtils.isConnected(context)) {
            loadCategories();
        } else {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            // The Re-Try button has no action of its own. Pressing it dismisses the dialog, which
            // runs the dismiss listener set below. setCancelable(false) stops back presses and
            // outside taps from closing it.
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
                        loadCategories();
                    } else {
                        alertDialog.show();
                    }
                }
            });
            alertDialog.show();
        }
    }

    public void loadCategories() {

        // The dialog is created lazily once and reused by loadWallpapers, so both requests show
        // and dismiss the same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();

        ApiClient.getClient().create(WallpaperApi.class).getCategories().enqueue(new Callback<List<Category>>() {
            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {

                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                }
                // As after an error response: the grid is still asked for, which also wires
                // pull-to-refresh.
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                loadWallpapers();
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                if (response.isSuccessful()) {
                    int[] colors = getResources().getIntArray(R.array.androidcolors);
                    for (Category category : response.body()) {
                        // Each category gets a colour picked at random from the androidcolors
                        // array. For an array of 10 colours, nextInt returns an index from 0 to 9.
                        category.setColor(colors[new Random().nextInt(colors.length)]);
                        // New categories are appended without clearing. The adapter was built on
                        // this same list, so notifyDataSetChanged is enough to show them.
                        categories.add(category);
                    }
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                }

                // This runs after both successful and error responses. onFailure requests the
                // wallpapers too.
                if (NetworkUtils.isConnected(context)) {
                    // Starting the grid request only after the categories finish shows the loading
                    // dialog again for the wallpapers instead of overlapping the two.
                    loadWallpapers();
                } else {
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setCancelable(false).setTitle("Alert!!").setView(R.layout.wall_layout_no_internet).setPositiveButton("Re-Try", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_section_background));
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
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page and column before loadWallpapers makes the reload start from the first
        // page. Because loadWallpapers clears the list, placeholders then fall again at positions
        // 6, 13, and so on, matching the span lookup.
        if (NetworkUtils.isConnected(context)) {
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

        refresher.setOnRefreshListener(this);
        ApiClient.getClient().create(WallpaperApi.class).getWallpapers(page).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {

                // On failure the grid is left as it was. Only the spinner and the loading dialog
                // are stopped.
                refresher.setRefreshing(false);
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {

                if (response.isSuccessful()) {
                    // The list is cleared only on success, so a failed refresh keeps the old
                    // items. Trace with column at 0 and 14 wallpapers: W0–W5, placeholder, W6–W11,
                    // placeholder, W12, W13, ending with column at 2.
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

                // The adapter is notified after error responses too, which leaves the grid
                // unchanged.
                wallpaperAdapter.notifyDataSetChanged();
                refresher.setRefreshing(false);
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Appends the next page to the current list using the refresh spinner instead of the loading
     * dialog. column carries over from the previous page, so the spacing continues unbroken.
     */
    public void loadMoreWallpapers() {

        refresher.setRefreshing(true);
        ApiClient.getClient().create(WallpaperApi.class).getWallpapers(page).enqueue(new Callback<List<Wallpaper>>() {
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
    public void onCategoryClick(Category category) {

        Intent intent = new Intent(context, WallpaperCategoryActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // finish() runs first, then an interstitial is offered from this finishing activity.
        finish();
        InterstitialAds.showInterstitialIfReady(this);
    }

}
