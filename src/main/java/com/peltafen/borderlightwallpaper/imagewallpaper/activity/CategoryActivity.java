/*
 * Shows the wallpapers of one category in a two-column grid, fetched page by page from the API.
 * The category title and id arrive as intent extras. initView wires the views and calls loadData,
 * which replaces the list and adapter with the current page, while the endless scroll listener
 * calls loadMoreData to append the next page to that same list. Page is shared by both loaders and
 * by onRefresh, which resets it to zero so the next load starts over.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.imagewallpaper.adapter.WallpaperAdapter;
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

public class CategoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    // Variable
    private String From = "", Title = "";
    /**
     * Id defaults to 0 when the intent has no such extra. Page is the next page to request and
     * grows by one after each successful load.
     */
    private int Id = 0, Page = 0;
    private Dialog loadingDialog;
    private Activity activity;
    private List<Wallpaper> WallpaperList = new ArrayList<>();
    // View
    private ImageView mBackButton;
    private TextView mCategoryName;
    private RecyclerView mWallpaperRecyclerView;
    private SwipeRefreshLayout mRefresher;
    private WallpaperAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_category);
        Title = getIntent().getStringExtra("Title");
        Id = getIntent().getIntExtra("Id", 0);
        loadingDialog = UiUtilities.getLoadingDialog(activity);
        // onCreate already runs on the main thread, so initView runs at once, before onCreate
        // returns.
        runOnUiThread(CategoryActivity.this::initView);
    }

    private void initView() {
        mBackButton = findViewById(R.id.ivBackView);
        mBackButton.setOnClickListener(v -> onBackPressed());
        mCategoryName = findViewById(R.id.tvCategory);
        mCategoryName.setText(Title);
        mGridLayoutManager = new GridLayoutManager(activity, 2);
        mRefresher = findViewById(R.id.listRefresher);
        mRefresher.setColorSchemeResources(R.color.colorAccent);
        mWallpaperRecyclerView = findViewById(R.id.listWallpaper);
        mWallpaperRecyclerView.setLayoutManager(mGridLayoutManager);
        mWallpaperRecyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        loadData();
    }

    @Override
    public void onRefresh() {
        Page = 0;
        loadData();
    }

    private void loadData() {
        // Covers a dialog that was never created; the one made in onCreate is reused on later
        // loads.
        if (loadingDialog == null){
            loadingDialog = UiUtilities.getLoadingDialog(activity);
        }
        loadingDialog.show();
        // Set on every load, and each call just registers this activity again as the refresh
        // listener.
        mRefresher.setOnRefreshListener(this);
        ApiRest apiInterface = ApiClient.getClient().create(ApiRest.class);
        apiInterface.wallpapersByCategory(Page, Id).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                if (response.body() == null) { // an error status has no body
                    // The failure path gets a null throwable here, so onFailure must not read t;
                    // it only stops the spinner and dismisses the dialog.
                    onFailure(call, null);
                    return;
                }
                // A fresh list and adapter replace the old ones, so a refresh drops appended
                // pages; later loadMoreData calls append into this list.
                WallpaperList = response.body();
                mAdapter = new WallpaperAdapter(WallpaperList, activity);
                mWallpaperRecyclerView.setAdapter(mAdapter);
                // For example, a first load or a refresh fetches page 0 and leaves Page at 1, so
                // the next scroll fetches page 1.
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
        apiInterface.wallpapersByCategory(Page, Id).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                if (response.body() == null) { // an error status has no body
                    onFailure(call, null);
                    return;
                }
                // Page advances only on a non-null body, so a failed request retries the same page
                // on the next scroll.
                Page++;
                List<Wallpaper> moreData = response.body();
                WallpaperList.addAll(moreData);
                // Here the list is appended in place rather than replaced, and the adapter from
                // the last loadData is told to redraw.
                mAdapter.notifyDataSetChanged();
                mRefresher.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                // Only the spinner is stopped, because this path never shows the loading dialog.
                mRefresher.setRefreshing(false);
            }
        });
    }

}
