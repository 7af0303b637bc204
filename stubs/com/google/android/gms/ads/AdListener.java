// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the ad listener: a closed, c failed,
// e left the app, f loaded, g opened, l clicked. The stand-ins never call it.
package com.google.android.gms.ads;

import b.c.b.a.a.k;

public abstract class AdListener {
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
