/*
 * Implements InfoDao on a RoomDatabase with three statement adapters for link_details:
 * insert-or-replace, update keyed by id, and delete by id. The insert and update adapters share
 * bindRow, which fills parameters 1 to 7 in column order. insert writes all the given rows between
 * calls on the database.
 */
package app.data;

import android.database.sqlite.SQLiteStatement;

import androidx.room.EntityAdapter;
import androidx.room.RoomDatabase;

import com.md.linkplayer.data.InfoDao;

/**
 * InfoDao over link_details. Callers that update or delete run the adapters inside their own
 * transaction.
 */
public final class InfoDaoImpl implements InfoDao {
    public final RoomDatabase database;
    public final EntityAdapter<MediaInfo> insertionAdapter;
    public final EntityAdapter<MediaInfo> updateAdapter;
    public final EntityAdapter<MediaInfo> deletionAdapter;

    public InfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityAdapter<MediaInfo>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a second insert with an existing conversionID overwrite that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `link_details` (`conversionID`,`link_name`,`link_path`,`video_path`,`video_id`,`operation_type`,`time_added`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, MediaInfo value) {
                bindRow(statement, value);
            }
        };
        this.updateAdapter = new EntityAdapter<MediaInfo>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `link_details` SET `conversionID` = ?,`link_name` = ?,`link_path` = ?,`video_path` = ?,`video_id` = ?,`operation_type` = ?,`time_added` = ? WHERE `conversionID` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, MediaInfo value) {
                bindRow(statement, value);
                // Parameter 8 is the WHERE key, set after bindRow's seven values. For example, id
                // 100 is bound as both parameter 1 and parameter 8, so the row keeps its key.
                bindText(statement, 8, value.id);
            }
        };
        this.deletionAdapter = new EntityAdapter<MediaInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `link_details` WHERE `conversionID` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, MediaInfo value) {
                bindText(statement, 1, value.id);
            }
        };
    }

    /**
     * Parameter numbers follow the column order of the insert and update statements; reordering
     * either side shifts values into the wrong columns.
     */
    static void bindRow(SQLiteStatement statement, MediaInfo value) {
        bindText(statement, 1, value.id);
        bindText(statement, 2, value.name);
        bindText(statement, 3, value.url);
        bindText(statement, 4, value.videoPath);
        bindText(statement, 5, value.videoId);
        statement.bindLong(6, value.videoType);
        statement.bindLong(7, value.addedTime);
    }

    /**
     * SQLiteStatement.bindString rejects null, so null strings are bound as SQL NULL, which the
     * columns other than conversionID allow.
     */
    static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(MediaInfo... mediaInfos) {
        database.b();
        database.c();
        // The call in finally runs whether or not a row throws. The call after the loop is reached
        // only when every row went through.
        try {
            for (MediaInfo mediaInfo : mediaInfos) {
                insertionAdapter.e(mediaInfo);
            }
            database.i();
        } finally {
            database.e();
        }
    }
}
