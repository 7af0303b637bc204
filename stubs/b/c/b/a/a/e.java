// Stand-in for the Mobile Ads SDK, a service not rebuilt here: an ad request; a_2 builds one.
package b.c.b.a.a;

public class e {
    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
