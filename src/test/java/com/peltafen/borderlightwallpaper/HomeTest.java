/*
 * Robolectric tests of HomeActivity: the latest and premium strips filled from served data, drawer
 * items, cards and swatches that start other screens, the downloads strip with its delete
 * confirmation, and the no-internet dialog's retry. Tests read the activity's latestWallpapers and
 * premiumWallpapers lists directly. They check what each click starts through nextStarted.
 */
package com.peltafen.borderlightwallpaper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.peltafen.borderlightwallpaper.Activity.AboutActivity;
import com.peltafen.borderlightwallpaper.borderlight.activity.BorderLightActivity;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.ColorCategoryActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.FavoriteActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.HomeActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.WallpaperPreviewActivity;
import com.peltafen.borderlightwallpaper.wallpapers.ui.dialog.NoInternetDialog;
import com.peltafen.borderlightwallpaper.wallpapers.utilities.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import bean.AppBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestCase {

    @Test
    public void theLatestAndPremiumStripsShowTheServedWallpapers() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The latest strip must hold exactly 10 items, and the premium strip at least one.
        waitFor("both strips", () -> home.latestWallpapers.size() == 10 && !home.premiumWallpapers.isEmpty());

        // Each created value must compare strictly greater than the next one. This means newest
        // first, with no two equal.
        for (int i = 1; i < home.latestWallpapers.size(); i++) {
            assertTrue(home.latestWallpapers.get(i - 1).getCreated().compareTo(home.latestWallpapers.get(i).getCreated()) > 0);
        }
        // With the served data, id 124 is the newest wallpaper.
        assertEquals("the newest first, as on its More screen", 124, (int) home.latestWallpapers.get(0).getId());
        for (Wallpaper wallpaper : home.premiumWallpapers) {
            assertTrue(wallpaper.getPremium());
        }
        RecyclerView latest = home.findViewById(R.id.viewLatestWallpaperListView);
        waitFor("a bound row", () -> latest.getChildCount() > 0);
        // Tapping the first row must open the preview, carrying that same wallpaper as the
        // Serializable "wallpaper" extra.
        latest.getChildAt(0).findViewById(R.id.viewWallpaper).performClick();
        Intent preview = nextStarted(home);
        assertEquals(WallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(home.latestWallpapers.get(0).getId(), ((Wallpaper) preview.getSerializableExtra("wallpaper")).getId());
    }

    @Test
    public void theDrawerCardsAndSwatchesOpenTheirScreens() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView navigation = home.findViewById(R.id.viewNavigationLayout);

        // performIdentifierAction runs the item's selection as a tap would, with flags 0.
        navigation.getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        assertEquals(FavoriteActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        navigation.getMenu().performIdentifierAction(R.id.nav_information, 0);
        assertEquals(AboutActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        home.findViewById(R.id.cv_borderlight).performClick();
        Intent borderLight = nextStarted(home);
        assertEquals(BorderLightActivity.class.getName(), borderLight.getComponent().getClassName());
        // Reads AppBean's private "values" array by reflection from the "theme" serializable
        // inside the "bundle" extra. Element 17 is compared to widthPixels / 2 using integer
        // division, so a width of 1080 expects 540. assertEquals boxes that int to an Integer, so
        // the element must also be an Integer.
        Field values = AppBean.class.getDeclaredField("values");
        values.setAccessible(true);
        Object[] theme = (Object[]) values.get(borderLight.getBundleExtra("bundle").getSerializable("theme"));
        assertEquals("half the screen width", home.getResources().getDisplayMetrics().widthPixels / 2, theme[17]);

        // The crayon swatch must pass the colour name "Cyan" and the code 8.
        home.findViewById(R.id.viewCrayonColor).performClick();
        Intent colour = nextStarted(home);
        assertEquals(ColorCategoryActivity.class.getName(), colour.getComponent().getClassName());
        assertEquals("Cyan", colour.getStringExtra("color"));
        assertEquals(8, colour.getIntExtra("code", 0));

        DrawerLayout drawer = home.findViewById(R.id.viewDrawerLayout);
        // Opening without animation makes the drawer open at once. The back press must then close
        // it instead of finishing the activity.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertFalse("back closes the open drawer first", home.isFinishing());
    }

    @Test
    public void deletingTheLastDownloadAsksFirstAndHidesTheStrip() throws Exception {
        grantStorage();
        File file = new File(AppUtils.getAppFolder(app), "7.png");
        assertTrue(file.createNewFile());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View strip = home.findViewById(R.id.viewDownloadLayout);
        // With one downloaded file, the downloads strip is visible.
        assertEquals(View.VISIBLE, strip.getVisibility());

        RecyclerView downloads = home.findViewById(R.id.viewDownloadWallpaperListView);
        waitFor("the downloaded row", () -> downloads.getChildCount() == 1);
        downloads.getChildAt(0).findViewById(R.id.viewDeleteImage).performClick();
        // The delete click only shows a confirmation, so the file must still exist until the
        // positive button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(file.exists());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file.exists());
        // Removing the last download hides the whole strip.
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void offlineTheNoInternetDialogRetriesOnceOnline() {
        setOnline(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Starting offline must show a NoInternetDialog as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoInternetDialog);

        // Retry while offline keeps the dialog up. Once online, the same retry dismisses it and
        // the strips load.
        dialog.findViewById(R.id.retryText).performClick();
        assertTrue("still offline: the dialog stays", dialog.isShowing());
        setOnline(true);
        dialog.findViewById(R.id.retryText).performClick();
        assertFalse(dialog.isShowing());
        waitFor("both strips", () -> home.latestWallpapers.size() == 10 && !home.premiumWallpapers.isEmpty());
    }
}
