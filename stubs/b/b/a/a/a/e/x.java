// Stand-in for the Dailymotion player SDK, a player not rebuilt here: the parser of the player page's
// events; the stand-in page sends none.
package b.b.a.a.a.e;

public class x {
}
