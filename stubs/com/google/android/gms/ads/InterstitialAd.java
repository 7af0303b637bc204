// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the interstitial ad. It never
// loads an ad, so a() (loaded) stays false and f() (show) shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public boolean a() {
        return false;
    }

    public void b(AdRequest request) {
    }

    public void c(AdListener listener) {
    }

    public void d(String adUnitId) {
    }

    public void f() {
    }
}
