// Stand-in for the Mobile Ads SDK, a service not rebuilt here: its client singleton j, whose f
// reads flags.
package b.c.b.a.e.a;

public final class zh2 {
    public static final zh2 j = new zh2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(i<T> flag) {
            return flag.value;
        }
    }
}
