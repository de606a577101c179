package com.peltafen.borderlightwallpaper;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.peltafen.borderlightwallpaper.imagewallpaper.activity.CategoryActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.activity.FavoriteActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.activity.TrendingActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.activity.WallpaperActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends AppTestCase {

    private static RecyclerView grid(TrendingActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.listWallpaper);
        waitFor("the first page", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void trendingPagesItsGridAndOpensACategory() {
        TrendingActivity activity = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        RecyclerView grid = grid(activity);
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 100000);
        waitFor("the second page", () -> grid.getAdapter().getItemCount() == 20);

        RecyclerView categories = activity.findViewById(R.id.listCategory);
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getChildCount() > 1);
        categories.getChildAt(1).performClick();
        Intent category = nextStarted(activity);
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Nature", category.getStringExtra("Title"));
        assertEquals(1, category.getIntExtra("Id", 0));
    }

    @Test
    public void aFavouriteStoredByTheWallpaperScreenIsListedAndADownloadIsMarkedDone() {
        grantStorage();
        TrendingActivity trending = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        RecyclerView grid = grid(trending);
        grid.scrollToPosition(4);
        waitFor("a premium wallpaper's row", () -> grid.findViewHolderForAdapterPosition(4) != null);
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.viewWallpaper).performClick();
        Intent opened = nextStarted(trending);
        assertTrue("a premium wallpaper", opened.getBooleanExtra("Premium", false));
        WallpaperActivity wallpaper = Robolectric.buildActivity(WallpaperActivity.class, opened).setup().get();
        int id = opened.getIntExtra("Id", 0);

        wallpaper.findViewById(R.id.ivIsFavorite).performClick();
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.listWallpaper);
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor("the favourite's row", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.viewWallpaper).performClick();
        assertTrue("stored as premium", nextStarted(favourites).getBooleanExtra("Premium", false));

        File file = StringUtilities.getWallpaperPath(opened.getStringExtra("Title") + ".png");
        file.delete();
        wallpaper.findViewById(R.id.ivDownload).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        waitFor("the download", () -> MyEdgeLiveWallApp.getAppTracker().CheckIfDownloadWallpaperExist(id + ""));
        assertTrue(file.length() > 0);
    }
}
