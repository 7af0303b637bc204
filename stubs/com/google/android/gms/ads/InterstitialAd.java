// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the interstitial ad under its
// public name; b.c.b.a.a.j does the work.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends b.c.b.a.a.j {
    public InterstitialAd(Context context) {
        super(context);
    }
}
