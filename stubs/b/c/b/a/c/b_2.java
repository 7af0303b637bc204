// Stand-in for Play services' object wrapper (b.c.b.a.c.b_2): it carries one object.
package b.c.b.a.c;

public final class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
