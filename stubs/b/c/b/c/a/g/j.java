// Stand-in for the YouTube Android Player API, a service not rebuilt here: a failed call to the player service,
// rethrown unchecked.
package b.c.b.c.a.g;

public class j extends RuntimeException {
    public j(Throwable cause) {
        super(cause);
    }
}
