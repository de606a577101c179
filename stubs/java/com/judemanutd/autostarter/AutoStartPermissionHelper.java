/* Stand-in for AutoStarter (not served by any registry): a real check of the maker's auto-start screen. */
package com.judemanutd.autostarter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AutoStartPermissionHelper {

    /** Auto-start settings screens of a few device makers: package, then activity. */
    private static final String[][] SCREENS = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"},
    };

    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    public boolean isAutoStartPermissionAvailable(Context context) {
        return findScreen(context) != null;
    }

    /** Opens the maker's auto-start screen; false when the device has none. */
    public boolean getAutoStartPermission(Context context) {
        Intent intent = findScreen(context);
        if (intent == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    private Intent findScreen(Context context) {
        for (String[] screen : SCREENS) {
            Intent intent = new Intent().setComponent(new ComponentName(screen[0], screen[1]));
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                return intent;
            }
        }
        return null;
    }
}
