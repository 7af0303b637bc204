// Stand-in for AppCompat's ActionBar (a.b.k.a_2).
package a.b.k;

public abstract class a_2 {
    /** Lets go of the bar before another replaces it; these bars hold nothing to release. */
    public void h() {
    }

    /** Sets the title. */
    public abstract void n(CharSequence title);
}
