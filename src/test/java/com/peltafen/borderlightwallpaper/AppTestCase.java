/*
 * Tests extend this class so that each test method first points the app at a stub server serving
 * files from stubs/data. The class also provides helpers that control what the app sees: the
 * network state and the storage permissions. waitFor and idle run queued main-thread work, since
 * Robolectric runs it only when told to.
 */
package com.peltafen.borderlightwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stub server the app is pointed at, the network switch, the storage
 * grant and a wait that runs the main looper.
 */
public abstract class AppTestCase {

    /**
     * Static, so the server starts once per test JVM and is reused by every test and every
     * subclass.
     */
    private static StubServer server;

    protected Application app;

    @Before
    public void pointAppAtServer() throws Exception {
        // Started lazily by the first test. The stubs/data path is relative to the working
        // directory of the test run.
        if (server == null) {
            server = StubServer.start(new File("stubs/data"));
        }
        // Re-pointed before every test, so each test's screens are built against the stub server.
        server.pointAppAtThis();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Online installs a connected Wi-Fi NetworkInfo. Offline installs null, which
     * NetworkUtils.isNetworkConnected reports as not connected.
     */
    protected void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Grants both storage permissions on the shadow application, so permission checks in the
     * screens pass.
     */
    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is checked only after the condition, so a condition that holds on the last
        // pass still succeeds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass first runs all due main-looper tasks, so callbacks posted by the app can
            // make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("Timed out waiting for " + what);
            try {
                // The short real-time sleep lets background threads progress between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent from the activity's queue of started activities, so successive calls
     * return successive starts, and null once none remain.
     */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
