/*
 * Robolectric tests of the trending, category, favourite and wallpaper screens fed by the served
 * API. They check that the grid loads ten items a page and asks for more when scrolled to its end,
 * and that a category click carries its title and id. They also point the static
 * ApiClient.BASE_URL at a missing path so every answer is a 404. The test expects such failed
 * loads, first pages or load-more alike, to leave adapters and page counts untouched, then
 * restores the URL mid-test. The last test stores a premium favourite from WallpaperActivity,
 * finds it listed with its flag, and expects a download to be recorded in the database.
 */
package com.peltafen.borderlightwallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltafen.borderlightwallpaper.imagewallpaper.activity.CategoryActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.activity.FavoriteActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.activity.TrendingActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.activity.WallpaperActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends AppTestCase {

    /**
     * Waits for an adapter and at least one laid-out child, so counts and clicks that follow see
     * the first page.
     */
    private static RecyclerView grid(TrendingActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.listWallpaper);
        waitFor("the first page", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void trendingPagesItsGridAndOpensACategory() {
        TrendingActivity activity = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        RecyclerView grid = grid(activity);
        // The first page holds 10 items; scrolling far past the end must append a second page,
        // giving 20.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 100000);
        waitFor("the second page", () -> grid.getAdapter().getItemCount() == 20);

        RecyclerView categories = activity.findViewById(R.id.listCategory);
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getChildCount() > 1);
        // Row 1 of the category strip is expected to be "Nature" with id 1, passed on as the
        // "Title" and "Id" extras.
        categories.getChildAt(1).performClick();
        Intent category = nextStarted(activity);
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Nature", category.getStringExtra("Title"));
        assertEquals(1, category.getIntExtra("Id", 0));
    }

    @Test
    public void errorAnswersLeaveTheListsAndTheirPageAsTheyWere() {
        String api = ApiClient.BASE_URL;
        // Only the path segment changes, so requests still reach the same host.
        ApiClient.BASE_URL = api.replace("/api/", "/gone/"); // each answer: 404, no body
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(app, CategoryActivity.class).putExtra("Id", 1)).setup().get();
        TrendingActivity trending = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        // Once no shown dialog is still showing, both screens' first requests have been answered.
        waitFor("the first answers", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        RecyclerView categoryGrid = category.findViewById(R.id.listWallpaper);
        // A failed first load leaves the category grid without an adapter.
        assertNull(categoryGrid.getAdapter());

        ApiClient.BASE_URL = api;
        // With the URL restored, onRefresh retries the first page on both screens.
        category.onRefresh();
        trending.onRefresh();
        RecyclerView grid = grid(trending);
        waitFor("the category's page", () -> categoryGrid.getAdapter() != null && categoryGrid.getChildCount() > 0);

        ApiClient.BASE_URL = api.replace("/api/", "/gone/");
        SwipeRefreshLayout categoryRefresher = category.findViewById(R.id.listRefresher);
        SwipeRefreshLayout refresher = trending.findViewById(R.id.listRefresher);
        // Scrolling both grids to their end asks for the next page, which the test expects to set
        // each refresher spinning before the scroll calls return.
        categoryGrid.scrollBy(0, 100000);
        grid.scrollBy(0, 100000);
        assertTrue("more is asked for", categoryRefresher.isRefreshing() && refresher.isRefreshing());
        waitFor("the load-more answers", () -> !categoryRefresher.isRefreshing() && !refresher.isRefreshing());
        // The counts stay at their first-page sizes, 7 and 10, so a failed load-more adds nothing.
        assertEquals(7, categoryGrid.getAdapter().getItemCount());
        assertEquals(10, grid.getAdapter().getItemCount());

        ApiClient.BASE_URL = api;
        // Scrolls up a little so the hand-made drag below has room to reach the end again and
        // trigger one more load.
        grid.scrollBy(0, -300);
        long now = SystemClock.uptimeMillis();
        // The first move of 100 pixels exceeds the touch slop and starts a drag, the second
        // scrolls, and the cancel ends it without a fling.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 300, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, 50, 200, 0)); // a drag starts
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_MOVE, 50, 50, 0)); // and scrolls
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 90, MotionEvent.ACTION_CANCEL, 50, 50, 0)); // with no fling
        // Had the failed request advanced the page, this load would ask for page three rather than
        // page two.
        waitFor("the second page, not the third", () -> grid.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aFavouriteStoredByTheWallpaperScreenIsListedAndADownloadIsMarkedDone() throws Exception {
        grantStorage();
        TrendingActivity trending = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        RecyclerView grid = grid(trending);
        // Row 4 is expected to hold a premium wallpaper; scrolling first makes sure its view
        // holder exists.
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
        // The favourite is read when the new screen is set up, so the count is asserted before any
        // wait.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor("the favourite's row", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.viewWallpaper).performClick();
        assertTrue("stored as premium", nextStarted(favourites).getBooleanExtra("Premium", false));

        // A file named after the title exists beforehand, so the test checks the download is saved
        // under the id name and still happens.
        File sameTitle = StringUtilities.getWallpaperPath(opened.getStringExtra("Title") + ".png");
        assertTrue("another wallpaper of that title, saved before", sameTitle.exists() || sameTitle.createNewFile());
        File file = StringUtilities.getWallpaperPath(id + ".png");
        file.delete();
        wallpaper.findViewById(R.id.ivDownload).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        // Polls until the database records the id as downloaded, then checks the file under that
        // id holds bytes.
        waitFor("the download", () -> MyEdgeLiveWallApp.getDbHelper().CheckIfDownloadWallpaperExist(id + ""));
        assertTrue(file.length() > 0);
    }
}
