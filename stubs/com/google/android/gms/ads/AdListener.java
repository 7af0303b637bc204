// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the ad listener under its public name.
package com.google.android.gms.ads;

public abstract class AdListener extends b.c.b.a.a.c_2 {
}
