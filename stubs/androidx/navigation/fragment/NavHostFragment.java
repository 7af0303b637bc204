// Stand-in for androidx.navigation's NavHostFragment: reads app:navGraph, shows the graph's start
// destination in its own view, and hands its NavController to the fragments inside it.
package androidx.navigation.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

public class NavHostFragment extends Fragment {
    private int graphId;
    /** The id of the view that shows the destinations. */
    public int containerId;
    private NavController controller;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        int navGraph = context.getResources().getIdentifier("navGraph", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{navGraph});
        graphId = values.getResourceId(0, 0);
        values.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout sets the id of the fragment's own view, so the destinations go in a child.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        FrameLayout destinations = new FrameLayout(inflater.getContext());
        containerId = View.generateViewId();
        destinations.setId(containerId);
        frame.addView(destinations);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        controller = new NavController(this, NavGraph.inflate(getContext(), graphId));
        // savedInstanceState is ignored, so every new view starts again at the start destination;
        // androidx's NavHostFragment restores the saved back stack instead.
        controller.d(controller.b(controller.d_3.startDestination), null, null, null);
    }

    /** The controller of the NavHostFragment that holds fragment. */
    public static NavController findNavController(android.app.Fragment fragment) {
        for (android.app.Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).controller;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
