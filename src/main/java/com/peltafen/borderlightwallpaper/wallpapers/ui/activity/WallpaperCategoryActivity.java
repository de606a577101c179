/*
 * Lists a category's wallpapers from a paged Retrofit API in a two-column grid, with an ad
 * placeholder after every six wallpapers that spans the whole row. onCreate reads the Category
 * from the intent, builds the adapter and grid, and loads the first page either now or once the
 * no-internet dialog sees a connection. fetchWallpapers replaces the list with one page, while
 * loadMoreWallpapers, driven by the endless scroll listener, appends the next one; pull-to-refresh
 * resets paging and calls fetchWallpapers. All three share the wallpapers list, pageNumber and
 * itemsInRow, and the grid's span rule relies on itemsInRow putting an ad at every seventh
 * position.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltafen.borderlightwallpaper.AdsManager.BannerAdLoader;
import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.MixedWallpaperAdapter;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.LoadingDialog;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;
import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import api.WallpaperApi;
import utils.NetworkUtils;
import listener.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpaperCategoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public Activity activity;
    /**
     * Read from the "category" extra; its id picks the API feed and its name becomes the toolbar
     * title.
     */
    public Category category;
    public MixedWallpaperAdapter adapter;
    public SwipeRefreshLayout refresher;
    /**
     * Created on the first fetch and reused; only fetchWallpapers shows it, while load-more uses
     * the refresh spinner instead.
     */
    public LoadingDialog loadingDialog;
    /**
     * The page the next request asks for. It grows only after a successful response, so a failed
     * page is requested again on the next trigger.
     */
    private int pageNumber = 0;
    /**
     * Filled in place by both load paths and given to the adapter once in onCreate; the field is
     * final, so the reference itself never changes.
     */
    public final List<Wallpaper> wallpapers = new ArrayList<>();
    /**
     * Counts wallpapers since the last ad, 0 to 6, and carries over between pages. Example: a
     * first page of 10 puts wallpapers at 0–5, an ad at 6 and wallpapers at 7–10, leaving 4. A
     * second page adds wallpapers at 11–12, then the ad at 13, which matches 13 % 7 == 6 in the
     * span rule.
     */
    public int itemsInRow = 0;
    private void fetchWallpapers(){
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
        // The refresh listener is attached on the first fetch, not in onCreate.
        refresher.setOnRefreshListener(this);
        WallpaperApi api = ApiClient.getClient().create(WallpaperApi.class);
        api.getWallpapers(pageNumber, category.getId()).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                if(response.isSuccessful()){
                    List<Wallpaper> wallpaperList = response.body();
                    // Clearing happens only after a successful response, so a failed refresh
                    // leaves the old items on screen.
                    wallpapers.clear();
                    for (Wallpaper wallpaper : wallpaperList){
                        // After every six wallpapers an ad placeholder (view type 0) is inserted
                        if(itemsInRow == 6){
                            Wallpaper adWallpaper = new Wallpaper();
                            adWallpaper.setViewType(StringUtilities.ADVERTISE_VIEW_TYPE);
                            wallpapers.add(adWallpaper);
                            itemsInRow = 0;
                        }
                        wallpaper.setViewType(StringUtilities.WALLPAPER_VIEW_TYPE);
                        wallpapers.add(wallpaper);
                        itemsInRow++;
                    }
                    pageNumber++;
                }
                // Runs for unsuccessful HTTP responses too; the list is unchanged then, and the
                // spinner and dialog are still closed.
                adapter.notifyDataSetChanged();
                refresher.setRefreshing(false);
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                refresher.setRefreshing(false);
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        if(NetworkUtils.isConnected(activity)){
            // Both counters reset together because fetchWallpapers clears the list. Keeping an old
            // itemsInRow would put ads off the every-seventh positions the span lookup expects.
            pageNumber = 0;
            itemsInRow = 0;
            fetchWallpapers();
        }else {
            refresher.setRefreshing(false);
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Appends the next page without clearing, keeping the ad rhythm from where itemsInRow left
     * off; progress shows through the pull-to-refresh spinner.
     */
    public void loadMoreWallpapers(){
        refresher.setRefreshing(true);
        WallpaperApi api = ApiClient.getClient().create(WallpaperApi.class);
        api.getWallpapers(pageNumber, category.getId()).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                if(response.isSuccessful()){
                    List<Wallpaper> wallpaperList = response.body();
                    for (Wallpaper wallpaper : wallpaperList){
                        if(itemsInRow == 6){
                            Wallpaper adWallpaper = new Wallpaper();
                            adWallpaper.setViewType(StringUtilities.ADVERTISE_VIEW_TYPE);
                            wallpapers.add(adWallpaper);
                            itemsInRow = 0;
                        }
                        wallpaper.setViewType(StringUtilities.WALLPAPER_VIEW_TYPE);
                        wallpapers.add(wallpaper);
                        itemsInRow++;
                    }
                    pageNumber++;
                }
                adapter.notifyDataSetChanged();
                refresher.setRefreshing(false);
            }
            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
                refresher.setRefreshing(false);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The activity finishes first, and the interstitial is requested on the way out.
        finish();
        InterstitialAds.showInterstitialIfReady(this);
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.wall_activity_wallpaper_category);

        // Also requested on entry, so both entering and leaving this screen can show an ad.
        InterstitialAds.showInterstitialIfReady(this);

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
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        refresher = findViewById(R.id.listRefresher);
        refresher.setColorSchemeResources(R.color.colorAccent);
        // A tap on a wallpaper opens WallpaperPreviewActivity with the Wallpaper object as the
        // "wallpaper" extra.
        adapter = new MixedWallpaperAdapter(activity, wallpapers, wallpaper -> {
            Intent intent = new Intent(activity,WallpaperPreviewActivity.class);
            intent.putExtra("wallpaper",wallpaper);
            startActivity(intent);
        });
        GridLayoutManager layoutManager = new GridLayoutManager(activity,2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Every seventh item is an ad and spans both columns
            @Override
            public int getSpanSize(int position) {
                return (position % 7 == 6) ? 2 : 1;
            }
        });
        RecyclerView list = findViewById(R.id.listWallpaper);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // The scroll listener is attached before category is read from the extras, so
                // load-more does nothing until a category is set.
                if(category!=null){
                    loadMoreWallpapers();
                }
            }
        });
        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            // The Category arrives as a Serializable; setting the title right after assumes the
            // extra is present.
            category = (Category) extras.getSerializable("category");
            toolbar.setTitle(category.getName());
            if(NetworkUtils.isConnected(activity)){
                fetchWallpapers();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The Re-Try handler is empty because the button's own dismissal triggers the
                // dismiss listener below, which retries the first fetch.
                builder.setCancelable(false)
                        .setTitle("Alert!!")
                        .setView(R.layout.wall_layout_no_internet)
                        .setPositiveButton("Re-Try", (dialogInterface, i) -> {
                        });
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_section_background));
                // Each dismissal re-checks the connection and shows the dialog again while offline
                dialog.setOnDismissListener(dialogInterface -> {
                    if(NetworkUtils.isConnected(activity)){
                        fetchWallpapers();
                    }else {
                        dialog.show();
                    }
                });
                dialog.show();
            }

        }

    }
}
