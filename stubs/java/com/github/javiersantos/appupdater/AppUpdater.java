/*
 * Stand-in for AppUpdater (not served by any registry). The app store's update check is not
 * rebuilt: this one finds no newer version and shows nothing.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;

public class AppUpdater {
    public AppUpdater(Context context) {
    }

    public void start() {
    }
}
