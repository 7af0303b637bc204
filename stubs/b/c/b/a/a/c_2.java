// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the ad listener: a closed, c failed,
// e left the app, f loaded, g opened, l clicked. The stand-ins never call it.
package b.c.b.a.a;

public abstract class c_2 {
    public void a() {
    }

    public void c(k error) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void l() {
    }
}
