// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the task that tells the listener that
// set-up is unavailable.
package b.c.b.a.e.a;

public final class nk2 implements Runnable {
    public nk2(lk2 manager, b.c.b.a.a.w.c_2 listener) {
    }

    @Override
    public void run() {
    }
}
