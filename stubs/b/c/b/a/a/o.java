// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the request configuration; -1 in a
// and b means unset.
package b.c.b.a.a;

public final class o {
    public int a = -1;
    public int b = -1;
}
