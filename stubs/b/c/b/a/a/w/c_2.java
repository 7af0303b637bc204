// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the listener told when the SDK's
// set-up completes.
package b.c.b.a.a.w;

public interface c_2 {
}
