// Stand-in for androidx.navigation's NavDestination: a fragment of the graph and its actions.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

public class NavDestination {
    public final int id;
    /** The fragment class shown for this destination. */
    public final String className;
    public final SparseArray<NavAction> actions = new SparseArray<>();
    NavGraph parent;

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    /** The action with this id, here or in the enclosing graph, or null. */
    public NavAction c(int actionId) {
        NavAction action = actions.get(actionId);
        return action == null && parent != null ? parent.c(actionId) : action;
    }

    /** The resource name of id, or the number when it names no resource. */
    public static String e(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException ex) {
            return Integer.toString(id);
        }
    }

    @Override
    public String toString() {
        return className == null ? Integer.toString(id) : className;
    }
}
