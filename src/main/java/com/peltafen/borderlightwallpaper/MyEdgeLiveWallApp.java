package com.peltafen.borderlightwallpaper;

import android.app.Application;

import com.peltafen.borderlightwallpaper.AdsManager.AdsPreferences;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.DBHelper;

import utils.NetworkUtils;

/**
 * The application. It hands out the one database helper that both versions' screens share for
 * favourites and downloads.
 */
public class MyEdgeLiveWallApp extends Application {

    private static MyEdgeLiveWallApp instance;
    private static DBHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dbHelper = new DBHelper(this);
    }

    public static MyEdgeLiveWallApp getInstance() {
        return instance;
    }

    public static boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(instance);
    }

    /**
     * The stored admob status turns ads on.
     */
    public static boolean isAdEnabled() {
        return new AdsPreferences().getAdmobStatus() == 1;
    }

    public static DBHelper getDbHelper() {
        return dbHelper;
    }

    public static DBHelper getFavoriteManager() {
        return dbHelper;
    }
}
