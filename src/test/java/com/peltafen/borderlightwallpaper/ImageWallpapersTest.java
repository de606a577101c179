/*
 * Robolectric tests of the image wallpaper grids (all, latest, by category and by colour) and of
 * the preview's download flow, run against served stub data. They cover paging on scroll with
 * interleaved ad rows, refresh, offline retry and spinners, a failed category request, and free
 * versus premium downloads. The tests read the activities' public fields wallpapers, categories,
 * refresher and rewardGranted directly. adRows finds ad entries by view type. served picks a
 * wallpaper from page 0, and previewOf opens its preview and returns once the download button has
 * a listener.
 */
package com.peltafen.borderlightwallpaper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit.ApiClient;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.ColorCategoryActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.ImageWallpaperActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.LatestWallpaperActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.WallpaperCategoryActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.WallpaperPreviewActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.PremiumDialog;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.WallpaperApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageWallpapersTest extends AppTestCase {

    /**
     * Returns the indices of entries whose view type is 0, which the assertions treat as ad rows.
     * An empty list gives an empty result.
     */
    private static List<Integer> adRows(List<Wallpaper> list) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getViewType() == 0) rows.add(i);
        }
        return rows;
    }

    @Test
    public void theGridPagesOnScrollToTheEndWithAnAdRowAfterEverySixAndRefreshesToPageZero() {
        ImageWallpaperActivity activity = Robolectric.buildActivity(ImageWallpaperActivity.class).setup().get();
        // Page one gives 11 entries: 10 wallpapers plus one ad at index 6. Page two adds 10 more,
        // for 20 wallpapers and ads at 6, 13 and 20, which makes 23. The short last page adds 4,
        // for 24 wallpapers with no fourth ad, which makes 27.
        waitFor("categories and the first page", () -> activity.categories.size() == 4 && activity.wallpapers.size() == 11);
        List<Integer> colours = new ArrayList<>();
        // The first category's colour must be one of the values in R.array.androidcolors.
        for (int colour : app.getResources().getIntArray(R.array.androidcolors)) colours.add(colour);
        assertTrue(colours.contains(activity.categories.get(0).getColor()));
        int firstId = activity.wallpapers.get(0).getId();

        RecyclerView grid = activity.findViewById(R.id.listWallpaper);
        waitFor("the grid's rows", () -> grid.getChildCount() > 0);
        // A scroll far past the content reaches the end of the grid, which asks for the next page.
        grid.scrollBy(0, 100000);
        waitFor("the second page", () -> activity.wallpapers.size() == 23);
        assertEquals(Arrays.asList(6, 13, 20), adRows(activity.wallpapers));
        grid.scrollBy(0, 100000);
        waitFor("the last, short page", () -> activity.wallpapers.size() == 27);
        grid.scrollBy(0, 100000);
        // Scrolling past the last page still sends a request, shown by the spinner. That request
        // must add nothing.
        assertTrue("the next page is asked for", activity.refresher.isRefreshing());
        waitFor("the page past the end", () -> !activity.refresher.isRefreshing());
        assertEquals("a page past the end adds nothing", 27, activity.wallpapers.size());

        // Calling onRefresh directly replaces the list with page zero: 11 entries, the same first
        // id and one ad at 6.
        activity.onRefresh();
        waitFor("page zero again", () -> activity.wallpapers.size() == 11);
        assertEquals(firstId, (int) activity.wallpapers.get(0).getId());
        assertEquals(Arrays.asList(6), adRows(activity.wallpapers));

        // Picking the second category starts WallpaperCategoryActivity, with that Category as the
        // "category" extra.
        activity.onCategoryClick(activity.categories.get(1));
        Intent category = nextStarted(activity);
        assertEquals(WallpaperCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Nature", ((Category) category.getSerializableExtra("category")).getName());
    }

    @Test
    public void theCategoryAndColourScreensAskForTheirOwnWallpapers() throws Exception {
        // A category built from JSON with id 27 and an empty image, used to request premium
        // wallpapers.
        Category premium = Category.fromJson(new org.json.JSONObject("{\"id\":27,\"title\":\"Premium\",\"image\":\"\"}"));
        WallpaperCategoryActivity byCategory = Robolectric.buildActivity(WallpaperCategoryActivity.class,
                new Intent(app, WallpaperCategoryActivity.class).putExtra("category", premium)).setup().get();
        waitFor("the premium page", () -> !byCategory.wallpapers.isEmpty());
        for (Wallpaper wallpaper : byCategory.wallpapers) {
            // Every row that is not an ad must be premium.
            assertTrue(wallpaper.getViewType() == 0 || wallpaper.getPremium());
        }

        ColorCategoryActivity byColour = Robolectric.buildActivity(ColorCategoryActivity.class,
                ColorCategoryActivity.createIntent(app, "Red", 1)).setup().get();
        waitFor("the red page", () -> !byColour.wallpapers.isEmpty());
        for (Wallpaper wallpaper : byColour.wallpapers) {
            assertTrue(wallpaper.getViewType() == 0 || "1".equals(wallpaper.getColor()));
        }
        assertEquals(4, byColour.wallpapers.size());
    }

    @Test
    public void offlineTheRetryDialogComesBackUntilOnline() {
        setOnline(false);
        ImageWallpaperActivity activity = Robolectric.buildActivity(ImageWallpaperActivity.class).setup().get();
        // Offline, the retry dialog is the latest dialog. Pressing its positive button while still
        // offline leaves it showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());

        setOnline(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        waitFor("the first page", () -> activity.wallpapers.size() == 11);
    }

    @Test
    public void aCutOffCategoryRequestStillLoadsTheGrid() throws Exception {
        File data = Files.createTempDirectory("nocategories").toFile(); // no categories.json: that request is cut off
        // Only wallpapers.json is copied from stubs/data, a path relative to the working
        // directory, so the grid request still succeeds.
        Files.copy(new File("stubs/data/wallpapers.json").toPath(), new File(data, "wallpapers.json").toPath());
        StubServer server = StubServer.start(data);
        server.pointAppAtThis();
        try {
            ImageWallpaperActivity activity = Robolectric.buildActivity(ImageWallpaperActivity.class).setup().get();
            waitFor("the first page", () -> activity.wallpapers.size() == 11);
            // The failed category request shows this toast, while the grid still loads and the
            // category list stays empty.
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.categories.isEmpty());
        } finally {
            // The finally block stops the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void anOfflinePullStopsEachGridsSpinner() throws Exception {
        Category premium = Category.fromJson(new org.json.JSONObject("{\"id\":27,\"title\":\"Premium\",\"image\":\"\"}"));
        ImageWallpaperActivity all = Robolectric.buildActivity(ImageWallpaperActivity.class).setup().get();
        LatestWallpaperActivity latest = Robolectric.buildActivity(LatestWallpaperActivity.class).setup().get();
        WallpaperCategoryActivity byCategory = Robolectric.buildActivity(WallpaperCategoryActivity.class,
                new Intent(app, WallpaperCategoryActivity.class).putExtra("category", premium)).setup().get();
        ColorCategoryActivity byColour = Robolectric.buildActivity(ColorCategoryActivity.class,
                ColorCategoryActivity.createIntent(app, "Red", 1)).setup().get();
        // All four grids are built while online, and only their refreshes run offline.
        setOnline(false);
        SwipeRefreshLayout[] refreshers = {all.refresher, latest.refresher, byCategory.refresher, byColour.refresher};
        // The activities themselves are the refresh listeners, listed in the same order as
        // refreshers so the indices pair up.
        SwipeRefreshLayout.OnRefreshListener[] grids = {all, latest, byCategory, byColour};
        for (int i = 0; i < grids.length; i++) {
            refreshers[i].setRefreshing(true); // as the pull does before it calls onRefresh
            grids[i].onRefresh();
            // The class name is the failure message, so a failed assertion names the grid that
            // left its spinner running.
            assertFalse(grids[i].getClass().getSimpleName(), refreshers[i].isRefreshing());
        }
    }

    /**
     * Returns the first wallpaper on page 0 whose premium flag matches, or fails the test if none
     * does.
     */
    private static Wallpaper served(boolean premium) throws Exception {
        for (Wallpaper wallpaper : ApiClient.getClient().create(WallpaperApi.class).getWallpapers(0).execute().body()) {
            if (wallpaper.getPremium() == premium) return wallpaper;
        }
        throw new AssertionError("no such wallpaper served");
    }

    private WallpaperPreviewActivity previewOf(Wallpaper wallpaper) {
        WallpaperPreviewActivity preview = Robolectric.buildActivity(WallpaperPreviewActivity.class,
                new Intent(app, WallpaperPreviewActivity.class).putExtra("wallpaper", wallpaper)).setup().get();
        waitFor("the image", () -> preview.findViewById(R.id.viewDownloadText).hasOnClickListeners());
        return preview;
    }

    @Test
    public void aFreeWallpaperDownloadsThenOffersSetAs() throws Exception {
        Wallpaper wallpaper = served(false);
        WallpaperPreviewActivity preview = previewOf(wallpaper);
        TextView button = preview.findViewById(R.id.viewDownloadText);
        assertEquals("Download", button.getText().toString());
        assertEquals(wallpaper.getResolution(), ((TextView) preview.findViewById(R.id.viewResolutionText)).getText().toString());

        button.performClick();
        // Advances the main looper's clock by 300 ms so delayed work posted by the click can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor("the download", () -> button.getText().toString().equals("Set As"));
        // The download is saved as the wallpaper id plus ".png" and must not be empty.
        assertTrue(AppUtils.getAppFile(app, wallpaper.getId() + ".png").length() > 0);

        // Once the button reads "Set As", a click starts a chooser that wraps an
        // ACTION_ATTACH_DATA intent.
        button.performClick();
        Intent chooser = nextStarted(preview);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_ATTACH_DATA, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aPremiumWallpaperDownloadsOnlyAfterTheReward() throws Exception {
        Wallpaper wallpaper = served(true);
        WallpaperPreviewActivity preview = previewOf(wallpaper);
        File file = AppUtils.getAppFile(app, wallpaper.getId() + ".png");

        preview.findViewById(R.id.viewDownloadText).performClick();
        // For a premium wallpaper, the click shows a PremiumDialog. Even after 300 ms, no file is
        // written and no reward is recorded.
        PremiumDialog premium = (PremiumDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(file.exists());
        assertFalse(preview.rewardGranted);

        // Watching the video grants the reward, and only then does the file get written.
        premium.findViewById(R.id.watchVideo).performClick();
        waitFor("the reward", () -> preview.rewardGranted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor("the download", () -> file.length() > 0);
    }
}
