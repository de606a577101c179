/*
 * Routes process lifecycle events to AppOpenManager without reflection: only ON_START is acted on,
 * by calling onStart, and the catch-all pass is skipped. The lifecycle library finds this class by
 * the observer's class name plus _LifecycleAdapter, so the two names must stay in step.
 */
package com.peltafen.borderlightwallpaper.AdsManager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // A supplied logger approves each method once per event, so onStart cannot run twice
            // for one dispatch.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                manager.onStart();
            }
        }
    }
}
