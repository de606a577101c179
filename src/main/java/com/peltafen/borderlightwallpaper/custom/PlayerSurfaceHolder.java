/*
 * Wraps another SurfaceHolder and forwards every SurfaceHolder call to it, except setKeepScreenOn,
 * which does nothing. The constructor sets the wrapped holder to the push-buffer type as soon as
 * it is wrapped. The video wallpaper engine passes this wrapper to MediaPlayer.setDisplay, so
 * keep-screen-on requests made through it stop here instead of reaching the real wallpaper
 * surface.
 */
package com.peltafen.borderlightwallpaper.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public class PlayerSurfaceHolder implements SurfaceHolder {

    final String className = PlayerSurfaceHolder.class.getCanonicalName();

    private SurfaceHolder surfaceHolder;

    public PlayerSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        // The type is applied once, at wrap time. Callers can still change it later through
        // setType.
        surfaceHolder.setType(SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void addCallback(Callback callback) {
        surfaceHolder.addCallback(callback);
    }

    @Override
    public Surface getSurface() {
        return surfaceHolder.getSurface();
    }

    @Override
    public Rect getSurfaceFrame() {
        return surfaceHolder.getSurfaceFrame();
    }

    @Override
    public boolean isCreating() {
        return surfaceHolder.isCreating();
    }

    @Override
    public Canvas lockCanvas() {
        return surfaceHolder.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return surfaceHolder.lockCanvas(dirty);
    }

    @Override
    public void removeCallback(Callback callback) {
        surfaceHolder.removeCallback(callback);
    }

    @Override
    public void setFixedSize(int width, int height) {
        surfaceHolder.setFixedSize(width, height);
    }

    @Override
    public void setFormat(int format) {
        surfaceHolder.setFormat(format);
    }

    /**
     * Left empty on purpose: a keep-screen-on request made through this wrapper, for example by a
     * MediaPlayer attached to it, has no effect on the wrapped holder.
     */
    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public void setSizeFromLayout() {
        surfaceHolder.setSizeFromLayout();
    }

    @Override
    public void setType(int type) {
        surfaceHolder.setType(type);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        surfaceHolder.unlockCanvasAndPost(canvas);
    }
}
