// Stand-in for Room's entity insertion, update and deletion adapters: e(entity) binds the entity
// to the adapter's statement and runs it.
package androidx.room;

import android.database.sqlite.SQLiteStatement;

public abstract class EntityAdapter<T> {
    private final RoomDatabase database;

    protected EntityAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SQLiteStatement statement, T entity);

    /** Runs the statement for entity; the count of rows it changed. */
    public int e(T entity) {
        try (SQLiteStatement statement = database.compileStatement(createQuery())) {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        }
    }
}
