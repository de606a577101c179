/*
 * Creates the app's SQLite file at version 1 with the saved and favorite tables. When the version
 * changes, it drops both tables and rebuilds them empty.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.utilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseUtilities extends SQLiteOpenHelper {
    public DatabaseUtilities(Context context) {
        super(context, StringUtilities.TAG_DB_NAME, null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(StringUtilities.TAG_SAVED_TABLE_QUERY);
        sqLiteDatabase.execSQL(StringUtilities.TAG_FAVORITE_TABLE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + StringUtilities.TAG_SAVED_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + StringUtilities.TAG_FAVORITE_TABLE);
        // Reuses onCreate so the rebuilt tables match a fresh install; all saved and favorite rows
        // held before the upgrade are lost.
        onCreate(sqLiteDatabase);
    }

}
