/*
 * Accepts file names ending in lowercase ".png", so "a.PNG" is rejected; the private constructor
 * keeps PNG_FILTER the only instance.
 */
package com.peltafen.borderlightwallpaper.wallpapers.ui.activity;

import java.io.File;
import java.io.FilenameFilter;

public final class PngFileFilter implements FilenameFilter {

    public static final PngFileFilter PNG_FILTER = new PngFileFilter();

    private PngFileFilter() {
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.endsWith(".png");
    }
}
