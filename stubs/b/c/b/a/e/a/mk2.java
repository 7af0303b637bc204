// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the fallback status used when set-up
// is unavailable.
package b.c.b.a.e.a;

public final class mk2 {
    public mk2(lk2 manager) {
    }
}
