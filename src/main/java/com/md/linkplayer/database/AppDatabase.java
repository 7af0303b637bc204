/*
 * Room database base class; subclasses supply the InfoDao instance.
 */
package com.md.linkplayer.database;

import androidx.room.RoomDatabase;

import com.md.linkplayer.data.InfoDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract InfoDao infoDao() ;
}
