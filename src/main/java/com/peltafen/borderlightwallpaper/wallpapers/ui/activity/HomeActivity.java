/*
 * Builds the home screen: a navigation drawer, three feature cards, two horizontal wallpaper lists
 * filled from the wallpaper API, a strip of downloaded PNG files, and a row of color buttons.
 * onCreate creates each adapter over a list field the activity owns. The Retrofit callbacks and
 * the storage scan later change those lists in place and then notify the matching adapter. onStart
 * asks for storage permission each time the screen becomes visible, and on grant it rescans the
 * app folder into downloadedPaths. Because the loaders use the adapters and views set up in
 * onCreate, they only work after onCreate has run.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.javiersantos.appupdater.AppUpdater;
import com.google.android.material.navigation.NavigationView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.peltafen.borderlightwallpaper.AdsManager.BannerAdLoader;
import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.Activity.AboutActivity;
import com.peltafen.borderlightwallpaper.borderlight.activity.BorderLightActivity;
import com.peltafen.borderlightwallpaper.custom.activity.CustomWallpaperActivity;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.CategoryAdapter;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.HorizontalOfflineAdapter;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.HorizontalWallpaperAdapter;
import com.peltafen.borderlightwallpaper.wallpapers.ui.adapter.OfflineActionListener;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.NoInternetDialog;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.RetryListener;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;
import bean.AppBean;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import api.WallpaperApi;
import utils.NetworkUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity serves as three listeners. View.OnClickListener handles the twelve color buttons,
 * OnCategoryClickListener opens a category, and OfflineActionListener receives select, share and
 * delete actions from the downloads adapter, which is given this instance.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, CategoryAdapter.OnCategoryClickListener, OfflineActionListener {
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    /**
     * The same list object is held by latestAdapter, so refreshes clear and refill it in place
     * instead of assigning a new list; final keeps that shared reference fixed.
     */
    public final List<Wallpaper> latestWallpapers = new ArrayList<>();
    public HorizontalWallpaperAdapter latestAdapter;

    private CardView borderLightCard;
    private CardView liveWallpaperCard;
    private CardView wallpapersCard;

    /**
     * Holds the absolute paths of the PNG files found in the app folder. It is shared with
     * downloadAdapter, so positions reported by that adapter index into this list.
     */
    private final List<String> downloadedPaths = new ArrayList<>();
    public final List<Wallpaper> premiumWallpapers = new ArrayList<>();
    public HorizontalWallpaperAdapter premiumAdapter;

    private CardView downloadLayout;

    /**
     * Alias of this, assigned first in onCreate and used as the Context for intents, dialogs and
     * permission checks; it is null before onCreate.
     */
    public Activity activity;

    private HorizontalOfflineAdapter downloadAdapter;
    /**
     * Display width in pixels, captured in onCreate; the border light card derives its sizes from
     * it.
     */
    public int screenWidth = 0;
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.wall_activity_home);
        InterstitialAds.showInterstitialIfReady(this);

        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.start();
        // The banner is only requested when the app reports a connection, and any exception from
        // loading it is caught and printed so the rest of onCreate still runs.
        if (MyEdgeLiveWallApp.isNetworkConnected()) {

            try {
                BannerAdLoader.loadBanner(
                        this,
                        findViewById(R.id.adLayout),
                        findViewById(R.id.adsroot)

                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Toolbar toolbar = findViewById(R.id.viewToolBarLayout);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.viewDrawerLayout);
        // The toggle links the toolbar's drawer icon to the DrawerLayout; syncState after
        // registering it makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        navigationView = findViewById(R.id.viewNavigationLayout);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each item either closes the drawer or starts a screen or external intent; after
                // the switch the drawer is closed for every item and true is returned so the item
                // is shown as selected.
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.nav_download:
                        HomeActivity.this.startActivity(new Intent(HomeActivity.this.activity, DownloadedActivity.class));
                        break;
                    case R.id.nav_favorite:
                        HomeActivity.this.startActivity(new Intent(HomeActivity.this.activity, FavoriteActivity.class));
                        break;
                    case R.id.nav_feedback:
                        HomeActivity.this.startActivity(new Intent(HomeActivity.this.activity, FeedBackActivity.class));
                        break;
                    case R.id.nav_information:
                        HomeActivity.this.startActivity(new Intent(HomeActivity.this, AboutActivity.class));
                        break;
                    case R.id.nav_rate:
                        // The market: scheme is tried first; if no installed app handles it,
                        // ActivityNotFoundException switches to the web store page for the same
                        // package id. NO_HISTORY keeps the store out of the back stack, and
                        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                        Uri uri = Uri.parse("market://details?id=" + HomeActivity.this.getPackageName());
                        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            HomeActivity.this.startActivity(rateAppIntent);
                        } catch (ActivityNotFoundException e) {
                            HomeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + HomeActivity.this.getPackageName())));
                        }
                        break;
                    case R.id.nav_share_app:
                        try {
                            // Builds a plain-text share with the app name as subject; any
                            // exception while starting the chooser is swallowed, so the drawer
                            // still closes normally.
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                            shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" +
                                    "https://play.google.com/store/apps/details?id=" + "com.peltafen.borderlightwallpaper" + "\n\n");
                            HomeActivity.this.startActivity(Intent.createChooser(shareIntent, "choose one"));
                        } catch (Exception ignored) {

                        }
                        break;
                    case R.id.nav_more_apps:
                        // Uses the same market-then-web pattern as the rate item, with the
                        // developer page as the first target and this app's details page as the
                        // web fallback.
                        String url = "https://play.google.com/store/apps/developer?id=Example+Studio";
                        final Intent moreAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        moreAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            HomeActivity.this.startActivity(moreAppIntent);
                        } catch (ActivityNotFoundException e) {
                            HomeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + HomeActivity.this.getPackageName())));
                        }
                        break;
                    case R.id.nav_privacy_policy:
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html"));
                        HomeActivity.this.startActivity(intent);
                        break;
                }
                drawerLayout.closeDrawers();
                return true;
            }
        });



        // downloadLayout is shown or hidden by loadDownloadedWallpapers and onItemDeleted
        // according to whether downloadedPaths has entries; it stays in its layout default until
        // one of them runs.
        downloadLayout = findViewById(R.id.viewDownloadLayout);
        downloadAdapter = new HorizontalOfflineAdapter(downloadedPaths, this);
        RecyclerView downloadRecyclerView = findViewById(R.id.viewDownloadWallpaperListView);
        // Fixed size tells the RecyclerView that item changes don't alter its own dimensions, so
        // it can skip re-measuring itself when the adapter notifies.
        downloadRecyclerView.setHasFixedSize(true);
        downloadRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        downloadRecyclerView.setAdapter(downloadAdapter);



        borderLightCard = findViewById(R.id.cv_borderlight);
        liveWallpaperCard = findViewById(R.id.cv_live_wallpapers);
        wallpapersCard = findViewById(R.id.cv_wallpapers);


        // Builds a ready-made border theme and opens the border light editor with it. The square
        // size is half the screen width minus 200, so on a 1080 pixel screen s_width and s_height
        // are both 340, and width/2 passes 540.
        borderLightCard.setOnClickListener(v -> {
            int width = screenWidth;
            int s_width = (width/2)-200;
            int  s_height = s_width;

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this);
            String link  =  sharedPrefs.getString("linkBG", "#000000");
            // Each entry is a #RRGGBB string that Color.parseColor turns into an opaque ARGB int;
            // the first and last entries are the same red.
            final String color_strings[] = {"#EB1111", "#1A11EB", "#EB11DA", "#11D6EB", "#EBDA11", "#11EB37", "#EB1111"};
            int color[] = new int[color_strings.length];
            for (int i = 0; i < color.length; i++) {
                color[i] = Color.parseColor(color_strings[i]);
            }
            AppBean ab=new AppBean(0,"Custem color  ",5,20,0,0,color,"line",0,"#000000","",
                    s_width ,s_height,150,50,50,false, (width/2),100,60,60,50,"No",100,50,30,30,"No");

            // The theme is wrapped twice, serialized into a Bundle under "theme" and that Bundle
            // put under the "bundle" extra, so the receiving activity has to read both keys in
            // that order.
            Intent lMainIntent = new Intent(HomeActivity.this, BorderLightActivity.class);
            Bundle lBundle = new Bundle();
            lBundle.putSerializable("theme", ab);
            lMainIntent.putExtra("bundle", lBundle);
            HomeActivity.this.startActivity(lMainIntent);
        });

        liveWallpaperCard.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, CustomWallpaperActivity.class);
            HomeActivity.this.startActivity(intent);
        });

        wallpapersCard.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this.activity, ImageWallpaperActivity.class);
            HomeActivity.this.startActivity(intent);
        });



        // Tapping a latest or premium item opens the preview with the Wallpaper itself under the
        // "wallpaper" extra, which requires Wallpaper to be Serializable or Parcelable for
        // putExtra to accept it.
        latestAdapter = new HorizontalWallpaperAdapter(latestWallpapers, new HorizontalWallpaperAdapter.OnWallpaperClickListener() {
            @Override
            public void onWallpaperClick(Wallpaper wallpaper) {
                Intent intent = new Intent(HomeActivity.this.activity, WallpaperPreviewActivity.class);
                intent.putExtra("wallpaper", wallpaper);
                startActivity(intent);
            }
        });
        RecyclerView latestRecyclerView = findViewById(R.id.viewLatestWallpaperListView);
        latestRecyclerView.setHasFixedSize(true);
        latestRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        latestRecyclerView.setAdapter(latestAdapter);

        premiumAdapter = new HorizontalWallpaperAdapter(premiumWallpapers, new HorizontalWallpaperAdapter.OnWallpaperClickListener() {
            @Override
            public void onWallpaperClick(Wallpaper wallpaper) {
                Intent intent = new Intent(HomeActivity.this.activity, WallpaperPreviewActivity.class);
                intent.putExtra("wallpaper", wallpaper);
                startActivity(intent);
            }
        });
        RecyclerView premiumRecyclerView = findViewById(R.id.viewPremiumWallpaperListView);
        premiumRecyclerView.setHasFixedSize(true);
        premiumRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        premiumRecyclerView.setAdapter(premiumAdapter);

        // The downloads "more" link works immediately, while the latest and premium "more" links
        // get their listeners only after a successful load.
        findViewById(R.id.viewDownloadMoreText).setOnClickListener(v -> startActivity(new Intent(activity, DownloadedActivity.class)));



        // Online, both lists load at once; offline, NoInternetDialog offers a retry that calls the
        // same two loaders.
        if (NetworkUtils.isNetworkConnected(activity)) {
            loadLatestWallpapers();
            loadPremiumWallpapers();
        } else {
            new NoInternetDialog(activity, new RetryListener() {
                @Override
                public void onRetry() {
                    loadLatestWallpapers();
                    loadPremiumWallpapers();
                }
            }).show();
        }
        // All twelve color views share this activity as their listener, and onClick tells them
        // apart by view id.
        findViewById(R.id.viewBlackColor).setOnClickListener(this);
        findViewById(R.id.viewWhiteColor).setOnClickListener(this);
        findViewById(R.id.viewRedColor).setOnClickListener(this);
        findViewById(R.id.viewOrangeColor).setOnClickListener(this);
        findViewById(R.id.viewGreenColor).setOnClickListener(this);
        findViewById(R.id.viewGreyColor).setOnClickListener(this);
        findViewById(R.id.viewPinkColor).setOnClickListener(this);
        findViewById(R.id.viewBlueColor).setOnClickListener(this);
        findViewById(R.id.viewYellowColor).setOnClickListener(this);
        findViewById(R.id.viewPurpleColor).setOnClickListener(this);
        findViewById(R.id.viewCrayonColor).setOnClickListener(this);
        findViewById(R.id.viewBrownColor).setOnClickListener(this);
    }

    /**
     * Requests wallpapers sorted by "created" with argument 0. enqueue runs the call off the main
     * thread, and on Android Retrofit delivers the callback on the main thread, so the list and
     * views can be touched directly. The list is replaced only on a successful response with a
     * non-null body; notifyDataSetChanged runs after every response. A failure leaves the list and
     * the "more" link as they were.
     */
    private void loadLatestWallpapers() {
        WallpaperApi wallpaperApi = ApiClient.getClient().create(WallpaperApi.class);
        wallpaperApi.sortBy("created", 0).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                if (response.isSuccessful()) {
                    List<Wallpaper> items = response.body();
                    if (items != null) {
                        latestWallpapers.clear();
                        latestWallpapers.addAll(items);
                        View textView = findViewById(R.id.viewLatestMoreText);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(HomeActivity.this.activity, LatestWallpaperActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
                latestAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {
            }
        });
    }

    /**
     * Same flow as loadLatestWallpapers, but it requests category 27 with argument 0.
     * notifyDataSetChanged runs only when a successful non-null body has replaced the list; a
     * failure is ignored.
     */
    private void loadPremiumWallpapers() {
        WallpaperApi wallpaperApi = ApiClient.getClient().create(WallpaperApi.class);
        wallpaperApi.getByCategory(0, 27).enqueue(new Callback<List<Wallpaper>>() {
            @Override
            public void onResponse(Call<List<Wallpaper>> call, Response<List<Wallpaper>> response) {
                if (response.isSuccessful()) {
                    List<Wallpaper> items = response.body();
                    if (items != null) {
                        premiumWallpapers.clear();
                        premiumWallpapers.addAll(items);
                        View textView = findViewById(R.id.viewPremiumMoreText);

                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    // The "more" link builds its Category from a fixed JSON
                                    // literal whose id 27 matches the id requested above, so the
                                    // category screen shows the same set. A JSONException is only
                                    // printed, and the tap then does nothing.
                                    JSONObject obj = new JSONObject("{" +
                                            "\"id\":27," +
                                            "\"title\":\"Premium\"," +
                                            "\"image\":\"https:\\/\\/wallpapers.example\\/uploads\\/cache\\/category_thumb_api\\/uploads\\/jpeg\\/5b77cca88eac9bd3079c00961d017022.jpeg\"" +
                                            "}");
                                    Category category = Category.fromJson(obj);

                                    Intent intent = new Intent(HomeActivity.this.activity, WallpaperCategoryActivity.class);
                                    intent.putExtra("category", category);
                                    startActivity(intent);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        premiumAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Wallpaper>> call, Throwable t) {

            }
        });
    }
    /**
     * Categories are passed under the "category" extra, the same key the premium "more" link uses
     * for WallpaperCategoryActivity.
     */
    @Override
    public void onCategoryClick(Category category) {
        Intent intent = new Intent(activity, WallpaperCategoryActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }
    @Override
    public void onItemSelected(String path) {
        // Downloaded items are identified by file path, so the offline preview receives a String
        // under "wallpaper" rather than a Wallpaper object.
        Intent intent = new Intent(activity, OfflinePreviewActivity.class);
        intent.putExtra("wallpaper", path);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        // onStart runs each time the activity becomes visible, so the permission check and folder
        // scan repeat. The downloads strip therefore picks up files saved on other screens after
        // returning here. The library shows the rationale text and dialog titles set here when it
        // needs to.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionHandler permissionHandler = new PermissionHandler() {
            @Override
            public void onGranted() {
                try {
                    // getAppFolder can throw FileNotFoundException; it is only printed, leaving
                    // the strip in whatever state it had before.
                    loadDownloadedWallpapers(AppUtils.getAppFolder(activity));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // Nothing to do when denied
            }
        };
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, permissions, "We Need Storage Permission For Access Media And Files.", options, permissionHandler);
        super.onStart();
    }

    /**
     * listFiles returns null when the folder is not a directory or can't be read; listing order is
     * not guaranteed. Null or an empty result hides the strip but leaves downloadedPaths
     * untouched. Otherwise the list is rebuilt from scratch, so three PNG files give three paths
     * and a visible strip.
     */
    public void loadDownloadedWallpapers(File appFolder) {
        File[] files = appFolder.listFiles(PngFileFilter.PNG_FILTER);
        if (files != null && files.length > 0) {
            downloadedPaths.clear();
            for (File file : files) {
                downloadedPaths.add(file.getAbsolutePath());
            }
            downloadAdapter.notifyDataSetChanged();
            downloadLayout.setVisibility(View.VISIBLE);
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
    }

    public void shareApp(File file) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        ShareCompat.IntentBuilder.from(activity)
                .setStream(imageUri)
                .setText(AppUtils.SHARE_TEXT)
                .setType("image/*")
                .setChooserTitle("Share Application to...")
                .startChooser();
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it. Otherwise super.onBackPressed finishes the
        // activity first, and the interstitial call follows.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
            InterstitialAds.showInterstitialIfReady(this);
        }
    }

    /**
     * Shares the file at path. It uses the same FileProvider rule as shareApp.
     */
    @Override
    public void onItemShared(String path) {
        // Same version split and authority as shareApp, built from the path string; only the
        // chooser title differs.
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        } else {
            imageUri = Uri.fromFile(new File(path));
        }
        ShareCompat.IntentBuilder.from(activity)
                .setStream(imageUri)
                .setText(AppUtils.SHARE_TEXT)
                .setType("image/*")
                .setChooserTitle("Share Wallpaper to...")
                .startChooser();
    }

    /**
     * Asks for confirmation and then deletes the file at path. position must still point at path
     * in downloadedPaths, because the entry is removed by index.
     */
    @Override
    public void onItemDeleted(String path, final int position) {
        // The delete happens only after "Yes". When the file exists and is deleted, its entry is
        // removed and the adapter is refreshed. The strip is hidden once no paths remain, so
        // deleting position 1 of two entries leaves one and keeps it visible. If the file is
        // missing or delete returns false, a toast is shown and the list is left unchanged.
        new AlertDialog.Builder(activity, R.style.Dialog)
                .setTitle("Delete!!")
                .setMessage("Do you want to delete this wallpaper?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        File file = new File(path);
                        if (file.exists() && file.delete()) {
                            downloadedPaths.remove(position);
                            downloadAdapter.notifyDataSetChanged();

                            if (downloadedPaths.size() == 0) {
                                downloadLayout.setVisibility(View.GONE);
                            } else {
                                downloadLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void onClick(View v) {

        // Each color view maps to a display name and a numeric id passed to
        // ColorCategoryActivity.createIntent; the ids follow no visible order, so they come from
        // the color list itself. The intent is built from the application context and started from
        // this activity. Any unmatched view id only shows the error toast.
        int id = v.getId();
        if (id == R.id.viewBlackColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Black", 4));

        } else if (id == R.id.viewWhiteColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "White", 5));

        } else if (id == R.id.viewRedColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Red", 1));

        } else if (id == R.id.viewOrangeColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Orange", 9));

        } else if (id == R.id.viewGreenColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Green", 3));

        } else if (id == R.id.viewGreyColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Grey", 10));

        } else if (id == R.id.viewPinkColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Pink", 7));

        } else if (id == R.id.viewBlueColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Blue", 12));

        } else if (id == R.id.viewYellowColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Yellow", 2));

        } else if (id == R.id.viewPurpleColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Purple", 11));

        } else if (id == R.id.viewCrayonColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Cyan", 8));

        } else if (id == R.id.viewBrownColor) {
            startActivity(ColorCategoryActivity.createIntent(getApplicationContext(), "Brown", 13));

        } else {
            Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }


    }
}
