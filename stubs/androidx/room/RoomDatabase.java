// Stand-in for Room's RoomDatabase: one SQLite database file of the app, opened through
// android.database.sqlite; b() not on the main thread, c()/i()/e() a transaction, h() a query.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;
import android.os.Looper;

import a.r.j;

public abstract class RoomDatabase {
    private SQLiteOpenHelper helper;

    /** Opens the database file name, running the schema's statements when the file is new. */
    public void init(Context context, String name, int version, String... schema) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : schema) {
                    db.execSQL(sql);
                }
            }

            // Old tables are kept when the version changes, while Room throws when no migration or
            // destructive fallback is set.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        db().beginTransaction();
    }

    public void i() {
        db().setTransactionSuccessful();
    }

    public void e() {
        db().endTransaction();
    }

    public Cursor h(j query, CancellationSignal signal) {
        // The query's bound arguments are not passed on, unlike Room, which binds them.
        return db().rawQuery(query.b, null, signal);
    }

    public SQLiteStatement compileStatement(String sql) {
        return db().compileStatement(sql);
    }
}
