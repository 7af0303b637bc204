// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the ad request and its builder under
// their public names.
package com.google.android.gms.ads;

import b.c.b.a.a.e;

public class AdRequest extends e {
    public static class Builder extends e.a_2 {
        @Override
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
