// Stand-in for androidx.navigation's NavBackStackEntry: b is its destination.
package androidx.navigation;

import android.os.Bundle;

public final class NavBackStackEntry {
    public final NavDestination b;
    public final Bundle arguments;

    public NavBackStackEntry(NavDestination destination, Bundle arguments) {
        b = destination;
        this.arguments = arguments;
    }
}
