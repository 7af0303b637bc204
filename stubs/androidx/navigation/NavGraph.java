// Stand-in for androidx.navigation's NavGraph, read from an XML resource: <navigation> with
// startDestination, its <fragment> destinations, and their <action>s (destination, popUpTo,
// popUpToInclusive).
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class NavGraph extends NavDestination {
    public final int startDestination;
    public final SparseArray<NavDestination> nodes = new SparseArray<>();

    public NavGraph(int id, int startDestination) {
        super(id, null);
        this.startDestination = startDestination;
    }

    public static NavGraph inflate(Context context, int xmlId) {
        NavGraph graph = null;
        NavDestination current = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                int id = reference(parser, "id", 0);
                // Only navigation, fragment and action tags are read. Arguments, deep links,
                // activities and included graphs, which androidx's NavInflater builds, are
                // skipped. A second navigation tag replaces the graph rather than nesting inside
                // it.
                switch (parser.getName()) {
                    case "navigation":
                        graph = new NavGraph(id, reference(parser, "startDestination", 0));
                        break;
                    case "fragment":
                        current = new NavDestination(id, parser.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "name"));
                        current.parent = graph;
                        graph.nodes.put(id, current);
                        break;
                    case "action":
                        boolean inclusive = false;
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if ("popUpToInclusive".equals(parser.getAttributeName(i))) {
                                inclusive = parser.getAttributeBooleanValue(i, false);
                            }
                        }
                        // Only popUpTo and popUpToInclusive are kept; launchSingleTop, animations
                        // and action arguments are dropped.
                        NavOptions options = new NavOptions(reference(parser, "popUpTo", -1), inclusive);
                        (current != null ? current : graph).actions.put(id,
                                new NavAction(reference(parser, "destination", 0), options, null));
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            throw new IllegalArgumentException("Cannot read navigation graph " + xmlId, ex);
        }
        return graph;
    }

    private static int reference(XmlResourceParser parser, String name, int fallback) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, fallback);
            }
        }
        return fallback;
    }
}
