/*
 * Tests of SplashActivity's config fetch and of the ad helpers. Online, the splash stores the
 * served ad ids in AdsPreferences and opens HomeActivity. A served new_app_link shows an update
 * dialog instead, and a server that cuts off every request still leads home. Offline, a dialog
 * closes the app without fetching anything. InterstitialAds' call counting and the single app-open
 * manager are checked too, with their static fields reset by reflection because they outlive each
 * test.
 */
package com.peltafen.borderlightwallpaper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.peltafen.borderlightwallpaper.Activity.SplashActivity;
import com.peltafen.borderlightwallpaper.AdsManager.AdsPreferences;
import com.peltafen.borderlightwallpaper.AdsManager.InterstitialAds;
import com.peltafen.borderlightwallpaper.wallpapers.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAndAdsTest extends AppTestCase {

    @Test
    public void onlineSplashStoresTheServedAdIdsAndOpensHome() {
        // Setup alone starts the fetch; the wait lasts until the splash finishes after starting
        // the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home screen", () -> splash.isFinishing());

        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        AdsPreferences stored = new AdsPreferences();
        // These values are the ones the served config holds, and an ads count of 3 feeds the
        // interstitial counting tested below.
        assertEquals("banner-1", stored.getGglBanner());
        assertEquals("interstitial-2", stored.getGglInterstitial1());
        assertEquals("appopen-1", stored.getGglAppopen());
        assertEquals(3, stored.getAdsCount());
    }

    @Test
    public void aServedNewAppLinkShowsTheUpdateDialogInsteadOfAds() throws Exception {
        File data = Files.createTempDirectory("ads").toFile();
        String ads = new String(Files.readAllBytes(new File("stubs/data/ads.json").toPath()), StandardCharsets.UTF_8);
        // The text replacement needs the exact spacing of the served file; if it found nothing,
        // the copy would be served unchanged.
        Files.write(new File(data, "ads.json").toPath(), ads.replace("\"new_app_link\": \"\"", "\"new_app_link\": \"com.example.newapp\"").getBytes(StandardCharsets.UTF_8));
        StubServer updateServer = StubServer.start(data);
        updateServer.pointAppAtThis();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

            // The positive button must open the store's details page for the served package name.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            Intent store = nextStarted(splash);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().endsWith("details?id=com.example.newapp"));

            // The negative button finishes the splash and starts nothing further, so no ad is
            // shown.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(splash.isFinishing());
            assertNull("no ad flow leads to the home screen", nextStarted(splash));
        } finally {
            updateServer.stop();
        }
    }

    @Test
    public void aConfigServerThatDropsEveryRequestIsTriedAFewTimesThenHomeOpens() throws Exception {
        File data = Files.createTempDirectory("noads").toFile(); // no ads.json: each request is cut off
        StubServer downServer = StubServer.start(data);
        downServer.pointAppAtThis();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The wait must outlast the splash's repeated attempts before the home screen opens.
            waitFor("the home screen", () -> splash.isFinishing());
            assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        } finally {
            downServer.stop();
        }
    }

    @Test
    public void offlineSplashShowsTheNoInternetDialogWhoseOkCloses() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is already shown when setup returns, so no wait is needed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);

        dialog.findViewById(R.id.textView_ok_them).performClick();
        assertTrue(splash.isFinishing());
        // The admob status and banner id keep the values they hold before any fetch.
        assertEquals("nothing fetched", 1, new AdsPreferences().getAdmobStatus());
        assertEquals("", new AdsPreferences().getGglBanner());
    }

    @Test
    public void theInterstitialShowsOnEveryNthCallOnly() throws Exception {
        new AdsPreferences().setAdsCount(3);
        // The activity is built but not set up; constructing InterstitialAds with it is what
        // starts loading an ad.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        new InterstitialAds(activity);
        // The count is reset before the hooks are set so earlier calls from other screens do not
        // shift which call shows.
        resetShowCount();
        int[] shown = countShows();

        InterstitialAds.showInterstitialIfReady(activity);
        InterstitialAds.showInterstitialIfReady(activity);
        idle();
        // With a count of 3, calls one and two show nothing and call three shows the ad.
        assertEquals(0, shown[0]);
        InterstitialAds.showInterstitialIfReady(activity);
        waitFor("the third call's ad", () -> shown[0] == 1);

        // A stored count of 0 is never reached, so nothing shows.
        new AdsPreferences().setAdsCount(0);
        resetShowCount();
        int[] shownAgain = countShows();
        for (int i = 0; i < 5; i++) {
            InterstitialAds.showInterstitialIfReady(activity);
        }
        idle();
        assertEquals(0, shownAgain[0]);

        // An Nth call that finds no ad ready loads one, and the count starts again.
        new AdsPreferences().setAdsCount(3);
        resetShowCount();
        // With no ad held, the third call finds none ready and loads one; countShows then waits
        // for that ad, and of the next three calls only the third shows it.
        InterstitialAds.setInterstitialAd(null);
        for (int i = 0; i < 3; i++) {
            InterstitialAds.showInterstitialIfReady(activity);
        }
        int[] shownLater = countShows();
        for (int i = 0; i < 3; i++) {
            InterstitialAds.showInterstitialIfReady(activity);
        }
        waitFor("the next third call's ad", () -> shownLater[0] == 1);
    }

    @Test
    public void oneAppOpenManagerShowsItsAdOverTheActivityInFrontOnReturn() throws Exception {
        Field managerField = SplashActivity.class.getDeclaredField("appOpenManager");
        managerField.setAccessible(true);
        managerField.set(null, null); // static, and other tests' splashes set it
        // Starting ProcessLifecycleOwner makes the app's whole-process start and stop events reach
        // their observers.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<HomeActivity> home = null;
        Object manager = null;
        // Two launches: the home screen is built only from the first splash's intent, and the
        // second splash must leave the same manager in the static field.
        for (int launch = 0; launch < 2; launch++) {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor("the home screen", () -> splash.get().isFinishing());
            if (home == null) home = Robolectric.buildActivity(HomeActivity.class, nextStarted(splash.get())).setup();
            splash.pause().stop().destroy();
            if (manager == null) manager = managerField.get(null);
            assertSame("one manager", manager, managerField.get(null));
        }
        // The manager's loaded ad is kept so the test can see later whether it was shown.
        AppOpenAd loaded = (AppOpenAd) field(manager, "appOpenAd");

        home.pause().stop();
        // A second of idle time passes the delay ProcessLifecycleOwner waits before reporting that
        // the app went to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().resume();
        idle();
        // A shown ad has a full-screen callback set, and the manager must track the home screen as
        // the activity in front.
        assertNotNull("shown", loaded.getFullScreenContentCallback());
        assertSame(home.get(), field(manager, "currentActivity"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only in the object's own class, so the field must be declared
        // there and not inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Counts the shows of the interstitial that InterstitialAds holds once it has loaded. */
    private static int[] countShows() {
        waitFor("an interstitial", () -> InterstitialAds.getInterstitialAd() != null);
        int[] shown = {0};
        // Setting this callback replaces any callback the app set on the same ad.
        InterstitialAds.getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0]++;
            }
        });
        return shown;
    }

    /** The counter is static and other tests' screens count too. */
    private static void resetShowCount() throws Exception {
        // Setting a static field by reflection takes a null owner.
        Field count = InterstitialAds.class.getDeclaredField("showCount");
        count.setAccessible(true);
        count.setInt(null, 0);
    }
}
