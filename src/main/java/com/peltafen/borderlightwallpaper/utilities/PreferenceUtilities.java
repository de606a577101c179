/*
 * One shared instance wraps a SharedPreferences that initPreference sets, and every getter and
 * saver goes through it. initPreference must therefore run before any other call, or those calls
 * hit a null store. The typed methods are thin names over getInt, saveInt, getBoolean, saveBoolean
 * and the string pair, and the key, not the method, decides what is read. Ints fall back to the
 * DEFAULTS table and then to 0, booleans fall back to false, and the text falls back to
 * BorderLight. Writes use apply, so readers in the same process see a new value at once while the
 * disk write happens later.
 */
package com.peltafen.borderlightwallpaper.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The border-light settings, stored in the preferences file that the border wallpapers listen to.
 * Each setting is read and written under the key its caller gives. The defaults keep the drawing
 * valid: Animation_Speed stays below 21 and Text_Size at least 12.
 */
public class PreferenceUtilities {

    /**
     * Changing this name would point readers and writers at a new, empty file, and every setting
     * would fall back to its default.
     */
    public static final String PREFERENCE_NAME = "com.peltafen.borderlightwallpaper";

    /**
     * Maps preference keys to their int defaults. The colour entries are ARGB ints with a top byte
     * of FF, so they are fully opaque. Keys that are absent here default to 0.
     */
    private static final Map<String, Integer> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("Color_1", 0xFFEB1111);
        DEFAULTS.put("Color_2", 0xFF1A11EB);
        DEFAULTS.put("Color_3", 0xFFEB11DA);
        DEFAULTS.put("Color_4", 0xFF11D6EB);
        DEFAULTS.put("Color_5", 0xFFEBDA11);
        DEFAULTS.put("Color_6", 0xFF11EB37);
        DEFAULTS.put("Animation_Speed", 15);
        DEFAULTS.put("Border_Size_Home", 20);
        DEFAULTS.put("Border_Size_Lock", 20);
        DEFAULTS.put("Border_Top_Radius", 60);
        DEFAULTS.put("Border_Bottom_Radius", 60);
        DEFAULTS.put("Notch_Width", 60);
        DEFAULTS.put("Notch_Height", 50);
        DEFAULTS.put("Notch_Top_Corner_Radius", 10);
        DEFAULTS.put("Notch_Bottom_Corner_Radius", 20);
        DEFAULTS.put("Notch_Bottom_Fullness", 50);
        DEFAULTS.put("BackgroundHomeOpacity", 100);
        DEFAULTS.put("BackgroundLockOpacity", 100);
        DEFAULTS.put("Text_Size", 20);
    }

    /**
     * Created when the class loads, so every caller shares this one object and the last store
     * bound to it.
     */
    private static final PreferenceUtilities INSTANCE = new PreferenceUtilities();

    private SharedPreferences mSharedPreferences;

    public static PreferenceUtilities getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so that a call can chain straight into a getter. A later call with another
     * context replaces the store for every holder of the instance.
     */
    public PreferenceUtilities initPreference(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return this;
    }

    public SharedPreferences getSharePreferences() {
        return mSharedPreferences;
    }

    /**
     * For example, getInt("Notch_Width") with nothing stored gives 60 from DEFAULTS, while
     * getInt("Text_Font") gives 0 because that key has no entry.
     */
    public int getInt(String key) {
        Integer value = DEFAULTS.get(key);
        return mSharedPreferences.getInt(key, value == null ? 0 : value);
    }

    public void saveInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    private boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    private void saveBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The number in a method's name does not choose the key: getBorderColor_1("Color_2") reads
     * Color_2 and falls back to Color_2's default.
     */
    public int getBorderColor_1(String key) { return getInt(key); }
    public int getBorderColor_2(String key) { return getInt(key); }
    public int getBorderColor_3(String key) { return getInt(key); }
    public int getBorderColor_4(String key) { return getInt(key); }
    public int getBorderColor_5(String key) { return getInt(key); }
    public int getBorderColor_6(String key) { return getInt(key); }
    public void saveBorderColor_1(String key, int color) { saveInt(key, color); }
    public void saveBorderColor_2(String key, int color) { saveInt(key, color); }
    public void saveBorderColor_3(String key, int color) { saveInt(key, color); }
    public void saveBorderColor_4(String key, int color) { saveInt(key, color); }
    public void saveBorderColor_5(String key, int color) { saveInt(key, color); }
    public void saveBorderColor_6(String key, int color) { saveInt(key, color); }

    public int getBorderAnimationSpeed(String key) { return getInt(key); }
    public int getBorderHomeSize(String key) { return getInt(key); }
    public int getBorderLockSize(String key) { return getInt(key); }
    public int getBorderTopRadius(String key) { return getInt(key); }
    public int getBorderBottomRadius(String key) { return getInt(key); }

    public int getNotchWidth(String key) { return getInt(key); }
    public int getNotchHeight(String key) { return getInt(key); }
    public int getNotchTopCornerRadius(String key) { return getInt(key); }
    public int getNotchBottomCornerRadius(String key) { return getInt(key); }
    public int getNotchBottomFullness(String key) { return getInt(key); }
    /**
     * Booleans default to false, so the notch, the background and the text all start switched off.
     */
    public boolean isNotchEnable(String key) { return getBoolean(key); }
    public void saveNotchEnable(String key, boolean enable) { saveBoolean(key, enable); }

    public int getBackgroundHomeOpacity(String key) { return getInt(key); }
    public int getBackgroundLockOpacity(String key) { return getInt(key); }
    /**
     * The desaturation keys have no entry in DEFAULTS, so they read 0 until something is saved.
     */
    public int getBackgroundHomeDesaturation(String key) { return getInt(key); }
    public int getBackgroundLockDesaturation(String key) { return getInt(key); }
    public boolean isBackgroundEnable(String key) { return getBoolean(key); }
    public void saveBackgroundEnable(String key, boolean enable) { saveBoolean(key, enable); }
    /**
     * ImageProvider.importFile writes false and then true here, so a listener sees a change even
     * when the flag was already true.
     */
    public boolean isBackgroundNew(String key) { return getBoolean(key); }
    public void saveBackgroundNew(String key, boolean isNew) { saveBoolean(key, isNew); }

    public boolean isTextEnable(String key) { return getBoolean(key); }
    public void saveTextEnable(String key, boolean enable) { saveBoolean(key, enable); }
    /**
     * Unlike the other getters, the fallback here is a fixed string rather than an entry in
     * DEFAULTS.
     */
    public String getTextString(String key) { return mSharedPreferences.getString(key, "BorderLight"); }
    public void saveTextString(String key, String text) { mSharedPreferences.edit().putString(key, text).apply(); }
    public int getTextSize(String key) { return getInt(key); }
    public void saveTextSize(String key, int size) { saveInt(key, size); }
    public int getTextFont(String key) { return getInt(key); }
    public void saveTextFont(String key, int font) { saveInt(key, font); }
}
