/*
 * Lists the wallpapers saved as favorites in a two-column grid. initView asks the app's database
 * helper for a cursor over the saved rows. getWallpaperList then turns each row into a Wallpaper,
 * closes the cursor and hands the list to a FavoriteAdapter. The list is read only from onCreate,
 * so favorites changed elsewhere show up only when the activity is created again.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.R;
import com.peltafen.borderlightwallpaper.imagewallpaper.adapter.FavoriteAdapter;
import com.peltafen.borderlightwallpaper.MyEdgeLiveWallApp;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity {

    //Variables
    private Cursor cursor;
    private Activity activity;
    private List<Wallpaper> WallpaperList = new ArrayList<>();
    //View
    private ImageView mBackButton;
    private TextView mCategoryName;
    private RecyclerView mWallpaperRecyclerView;
    private FavoriteAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_favorite);
        // onCreate is already on the main thread, so initView runs straight away.
        runOnUiThread(this::initView);
    }

    private void initView() {
        // The cursor stays open until getWallpaperList has copied every row and closed it.
        cursor = MyEdgeLiveWallApp.getDbHelper().GetFavoriteWallpaper(activity);
        mCategoryName = findViewById(R.id.tvCategory);
        mCategoryName.setText("Favorite");
        mBackButton = findViewById(R.id.ivBackView);
        mBackButton.setOnClickListener(v -> onBackPressed());
        mGridLayoutManager = new GridLayoutManager(activity, 2);
        mWallpaperRecyclerView = findViewById(R.id.listWallpaper);
        mWallpaperRecyclerView.setLayoutManager(mGridLayoutManager);
        getWallpaperList();
    }

    private void getWallpaperList() {
        // An empty cursor makes moveToFirst false, so the loop is skipped and the adapter gets an
        // empty list.
        if (cursor.moveToFirst()) {
            do {
                Wallpaper wallpaper = new Wallpaper();
                // Each column is found by name on every row. getColumnIndex gives -1 for a name
                // the query lacks, so these names must match the stored columns.
                wallpaper.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                wallpaper.setColor(cursor.getString(cursor.getColumnIndex("Color")));
                wallpaper.setCreated(cursor.getString(cursor.getColumnIndex("Created")));
                wallpaper.setExtension(cursor.getString(cursor.getColumnIndex("Extension")));
                wallpaper.setImage(cursor.getString(cursor.getColumnIndex("Image")));
                wallpaper.setKind(cursor.getString(cursor.getColumnIndex("Kind")));
                wallpaper.setOriginal(cursor.getString(cursor.getColumnIndex("Original")));
                wallpaper.setResolution(cursor.getString(cursor.getColumnIndex("Resolution")));
                wallpaper.setSize(cursor.getString(cursor.getColumnIndex("Size")));
                wallpaper.setTags(cursor.getString(cursor.getColumnIndex("Tags")));
                wallpaper.setThumbnail(cursor.getString(cursor.getColumnIndex("Thumbnail")));
                wallpaper.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                wallpaper.setType(cursor.getString(cursor.getColumnIndex("Type")));
                // Premium is stored as text. Boolean.valueOf gives true only for "true" in any
                // letter case, and false for anything else, including null.
                wallpaper.setPremium(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("Premium"))));
                WallpaperList.add(wallpaper);
            } while (cursor.moveToNext());
        }
        // Closed only after all rows are copied, since the Wallpaper objects hold their own values
        // once the cursor is gone.
        cursor.close();
        mAdapter = new FavoriteAdapter(WallpaperList, activity);
        mWallpaperRecyclerView.setAdapter(mAdapter);
    }
}
