// Stand-in for the Mobile Ads SDK, a service not rebuilt here: a flag with its value.
package b.c.b.a.e.a;

public final class i<T> {
    public final T value;

    public i(T value) {
        this.value = value;
    }
}
