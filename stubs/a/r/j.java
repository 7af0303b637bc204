// Stand-in for Room's pooled query RoomSQLiteQuery (a.r.j): b is the SQL, i the count of bound
// arguments, and c() hands the query back to the pool j.
package a.r;

import java.util.TreeMap;

public final class j {
    /** Free queries by capacity. */
    public static final TreeMap<Integer, j> j = new TreeMap<>();

    public final int capacity;
    public String b;
    public int i;

    public j(int capacity) {
        this.capacity = capacity;
    }

    public void c() {
        synchronized (j) {
            // This pool is never trimmed, unlike Room's pool, which caps its size.
            j.put(capacity, this);
        }
    }
}
