/*
 * Shows a paged two-column grid of all wallpapers above a horizontal strip of categories, and
 * opens the favorites screen from the floating button. onCreate wires the views and starts two
 * requests. loadData fetches the current page of wallpapers for Tag and replaces the grid, while
 * loadCategory fills the strip. Scrolling to the end calls loadMoreData to append the next page.
 * Swiping resets Page to zero and reloads, and picking a category opens CategoryActivity with that
 * category's title and id.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.imagewallpaper.adapter.CategoryAdapter;
import com.peltafen.borderlightwallpaper.imagewallpaper.adapter.WallpaperAdapter;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiRest;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.UiUtilities;
import listener.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, CategoryAdapter.ItemSelectListener {

    // Variable
    private String Tag = "created";
    /**
     * Next page to request: the first load asks for page 0, and each successful response moves it
     * on by one. Tag goes unchanged into every wallpapersAll call.
     */
    private int Page = 0;
    private Dialog loadingDialog;
    private Activity activity;
    private List<Wallpaper> WallpaperList = new ArrayList<>();
    private List<Category> CategoryList = new ArrayList<>();
    // View
    private ImageView mBackButton;
    /**
     * The grid holds wallpapers and the horizontal list holds categories, and each gets its own
     * adapter.
     */
    private RecyclerView mWallpaperRecyclerView, mCategoryRecyclerView;
    private WallpaperAdapter mWallpaperAdapter;
    private CategoryAdapter mCategoryAdapter;
    private SwipeRefreshLayout mRefresher;
    private GridLayoutManager mGridLayoutManager;
    FloatingActionButton fabToggle;
    private LinearLayoutManager mHorizontalLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_trending);
        mHorizontalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mCategoryRecyclerView = findViewById(R.id.listCategory);
        mCategoryRecyclerView.setLayoutManager(mHorizontalLayoutManager);
        fabToggle = findViewById(R.id.fabToggle);
        fabToggle.setOnClickListener(v -> {
            startActivity(new Intent(activity, FavoriteActivity.class));
        });
        loadingDialog = UiUtilities.getLoadingDialog(activity);
        mGridLayoutManager = new GridLayoutManager(activity, 2);
        mBackButton = findViewById(R.id.ivBackView);
        mBackButton.setOnClickListener(v -> onBackPressed());
        mRefresher = findViewById(R.id.listRefresher);
        mRefresher.setColorSchemeResources(R.color.colorAccent);
        mWallpaperRecyclerView = findViewById(R.id.listWallpaper);
        mWallpaperRecyclerView.setLayoutManager(mGridLayoutManager);
        // Each time the listener asks for more, loadMoreData requests the current Page and appends
        // the result.
        mWallpaperRecyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        // Both calls are queued asynchronously and may complete in either order; each sets only
        // its own RecyclerView adapter.
        loadData();
        loadCategory();
    }

    @Override
    public void onRefresh() {
        Page = 0;
        loadData();
    }

    private void loadData() {
        if (loadingDialog == null) {
            loadingDialog = UiUtilities.getLoadingDialog(activity);
        }
        loadingDialog.show();
        mRefresher.setOnRefreshListener(this);
        ApiRest apiInterface = ApiClient.getClient().create(ApiRest.class);
        apiInterface.wallpapersAll(Tag, Page).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                // onFailure receives a null throwable here and ignores it, only clearing the
                // spinner and the dialog.
                if (response.body() == null) { // an error status has no body
                    onFailure(call, null);
                    return;
                }
                // Replaces the list and adapter, so after a refresh the grid holds only page 0
                // again, and later pages append into this new list.
                WallpaperList = response.body();
                mWallpaperAdapter = new WallpaperAdapter(WallpaperList, activity);
                mWallpaperRecyclerView.setAdapter(mWallpaperAdapter);
                // Example: a refresh fetches page 0 and sets Page to 1; two scrolls then fetch
                // pages 1 and 2, leaving Page at 3.
                Page++;
                mRefresher.setRefreshing(false);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                mRefresher.setRefreshing(false);
                loadingDialog.dismiss();
            }
        });
    }

    private void loadMoreData() {
        mRefresher.setRefreshing(true);
        ApiRest apiInterface = ApiClient.getClient().create(ApiRest.class);
        apiInterface.wallpapersAll(Tag, Page).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                if (response.body() == null) { // an error status has no body
                    onFailure(call, null);
                    return;
                }
                // Advanced only when a body arrives, so a failed page is asked for again on the
                // next scroll.
                Page++;
                List<Wallpaper> moreData = response.body();
                // Appended in place to the list the current adapter was built with, then that
                // adapter is told to redraw.
                WallpaperList.addAll(moreData);
                mWallpaperAdapter.notifyDataSetChanged();
                mRefresher.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                mRefresher.setRefreshing(false);
            }
        });
    }

    private void loadCategory() {
        ApiRest apiInterface = ApiClient.getClient().create(ApiRest.class);
        apiInterface.categoryAll().enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                if (response.body() == null) { // an error status has no body
                    onFailure(call, null);
                    return;
                }
                // The strip is loaded only from onCreate; a refresh reloads wallpapers but not
                // categories.
                CategoryList = response.body();
                mCategoryAdapter = new CategoryAdapter(CategoryList, activity, TrendingActivity.this);
                mCategoryRecyclerView.setAdapter(mCategoryAdapter);
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                // Dismisses the shared loading dialog, and no adapter is set, so the strip stays
                // empty.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemSelected(Category category) {
        // The From extra is always an empty string here. CategoryActivity reads Title and Id, and
        // falls back to 0 when Id is missing.
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra("Title", category.getTitle());
        intent.putExtra("From", "");
        intent.putExtra("Id", category.getId());
        startActivity(intent);
    }
}
