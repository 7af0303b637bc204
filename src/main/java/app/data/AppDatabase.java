/*
 * Keeps one lazily created wrapper around the generated database implementation, set up with the
 * file name, version 1 and the link_details schema. getInstance is synchronized so that concurrent
 * first calls build only one instance. It passes on the application context rather than the
 * caller's own.
 */
package app.data;

import android.content.Context;

import com.md.linkplayer.database.AppDatabase_Impl;

/**
 * Holds the process's one Room database, opened on first use.
 */
public final class AppDatabase {
    public static final String NAME = "link_player.db";
    /** The schema of table link_details. */
    public static final String SCHEMA = "CREATE TABLE IF NOT EXISTS `link_details` (`conversionID` TEXT NOT NULL,"
            + " `link_name` TEXT, `link_path` TEXT, `video_path` TEXT, `video_id` TEXT,"
            + " `operation_type` INTEGER NOT NULL, `time_added` INTEGER NOT NULL, PRIMARY KEY(`conversionID`))";

    private static AppDatabase instance;

    public final com.md.linkplayer.database.AppDatabase database;

    private AppDatabase(Context context) {
        database = new AppDatabase_Impl();
        database.init(context, NAME, 1, SCHEMA);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }
}
