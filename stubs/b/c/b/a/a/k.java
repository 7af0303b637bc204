// Stand-in for the Mobile Ads SDK, a service not rebuilt here: a load error.
package b.c.b.a.a;

public class k {
}
