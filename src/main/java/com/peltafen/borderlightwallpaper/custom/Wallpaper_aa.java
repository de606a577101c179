package com.peltafen.borderlightwallpaper.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * SurfaceHolder handed to MediaPlayer.setDisplay. Every call goes straight to the engine's holder,
 * except setKeepScreenOn.
 */
public class Wallpaper_aa implements SurfaceHolder {

    final String className = Wallpaper_aa.class.getCanonicalName();

    private SurfaceHolder scholder;

    public Wallpaper_aa(SurfaceHolder surfaceHolder) {
        this.scholder = surfaceHolder;
        // Push-buffer type is requested up front. Current Android ignores it and picks the type
        // automatically.
        scholder.setType(SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void addCallback(Callback callback) {
        scholder.addCallback(callback);
    }

    @Override
    public Surface getSurface() {
        return scholder.getSurface();
    }

    @Override
    public Rect getSurfaceFrame() {
        return scholder.getSurfaceFrame();
    }

    @Override
    public boolean isCreating() {
        return scholder.isCreating();
    }

    @Override
    public Canvas lockCanvas() {
        return scholder.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return scholder.lockCanvas(dirty);
    }

    @Override
    public void removeCallback(Callback callback) {
        scholder.removeCallback(callback);
    }

    @Override
    public void setFixedSize(int width, int height) {
        scholder.setFixedSize(width, height);
    }

    @Override
    public void setFormat(int format) {
        scholder.setFormat(format);
    }

    /**
     * Not forwarded. MediaPlayer calls this from setDisplay, and the wallpaper engine's own holder
     * throws for keep-screen-on, so forwarding would break player setup.
     */
    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public void setSizeFromLayout() {
        scholder.setSizeFromLayout();
    }

    @Override
    public void setType(int type) {
        scholder.setType(type);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        scholder.unlockCanvasAndPost(canvas);
    }
}
