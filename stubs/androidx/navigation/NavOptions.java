// Stand-in for androidx.navigation's NavOptions: b is the destination to pop up to (-1 for none),
// c whether that destination goes too.
package androidx.navigation;

public final class NavOptions {
    public final int b;
    public final boolean c;

    public NavOptions(int popUpTo, boolean popUpToInclusive) {
        b = popUpTo;
        c = popUpToInclusive;
    }
}
