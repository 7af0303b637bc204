// Stand-in for androidx.navigation's NavController: h is the back stack, d_3 the graph, a_5 the
// context; each destination is shown by a fragment transaction in the host.
package androidx.navigation;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class NavController {
    public final ArrayDeque<NavBackStackEntry> h = new ArrayDeque<>();
    public final NavGraph d_3;
    public final Context a_5;
    private final NavHostFragment host;

    public NavController(NavHostFragment host, NavGraph graph) {
        this.host = host;
        this.d_3 = graph;
        this.a_5 = host.getContext();
    }

    /** The destination with this id, or null. */
    public NavDestination b(int id) {
        return id == d_3.id ? d_3 : d_3.nodes.get(id);
    }

    /** Goes to destination, after popping as the options say. */
    public void d(NavDestination destination, Bundle args, NavOptions options, Object extras) {
        if (options != null && options.b != -1) {
            f(options.b, options.c);
        }
        h.addLast(new NavBackStackEntry(destination, args));
        a();
    }

    /**
     * Pops the entries above the topmost one for destinationId, and that one too when inclusive;
     * false when nothing was popped.
     */
    public boolean f(int destinationId, boolean inclusive) {
        List<NavBackStackEntry> entries = new ArrayList<>(h);
        int index = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).b.id == destinationId) {
                index = i;
            }
        }
        int keep = inclusive ? index : index + 1;
        if (index < 0 || h.size() <= keep) {
            return false;
        }
        // Popping here only trims this deque and shows nothing new; androidx's popBackStack also
        // brings back the fragment of the new top entry. In this stub, only d() redraws, through
        // a().
        while (h.size() > keep) {
            h.removeLast();
        }
        return true;
    }

    /** Shows the fragment of the entry on top of the back stack. */
    public void a() {
        NavBackStackEntry top = h.peekLast();
        if (top != null) {
            Fragment fragment = Fragment.instantiate(a_5, top.b.className, top.arguments);
            host.getChildFragmentManager().beginTransaction()
                    .replace(host.containerId, fragment)
                    .commit();
        }
    }
}
