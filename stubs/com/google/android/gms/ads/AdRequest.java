// Stand-in for the Mobile Ads SDK, a service not rebuilt here: an ad request; Builder makes one.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
