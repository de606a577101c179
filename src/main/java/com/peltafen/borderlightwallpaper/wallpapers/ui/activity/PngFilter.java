/*
 * Matches names ending exactly in ".png", case-sensitive, through the single shared PNG_FILTER
 * instance the private constructor enforces.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import java.io.File;
import java.io.FilenameFilter;

public final class PngFilter implements FilenameFilter {

    public static final PngFilter PNG_FILTER = new PngFilter();

    private PngFilter() {
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.endsWith(".png");
    }
}
