// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the adapter creator.
package b.c.b.a.e.a;

public final class ua {
}
