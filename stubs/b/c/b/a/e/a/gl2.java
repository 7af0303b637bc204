// Stand-in for the Mobile Ads SDK, a service not rebuilt here: a request configuration parcel.
package b.c.b.a.e.a;

import b.c.b.a.a.o;

public final class gl2 {
    public final o configuration;

    public gl2(o configuration) {
        this.configuration = configuration;
    }
}
