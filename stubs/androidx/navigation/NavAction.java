// Stand-in for androidx.navigation's NavAction: a destination id, options and default arguments.
package androidx.navigation;

import android.os.Bundle;

public final class NavAction {
    public final int a;
    public final NavOptions b;
    public final Bundle c;

    public NavAction(int destinationId, NavOptions options, Bundle defaultArguments) {
        a = destinationId;
        b = options;
        c = defaultArguments;
    }
}
