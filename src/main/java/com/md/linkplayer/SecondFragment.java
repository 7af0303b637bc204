/*
 * Inflates the second screen and wires its button to navigate with the NavController, resolving
 * the action id R.id.action_SecondFragment_to_FirstFragment step by step inside the click
 * listener. The listener picks a current node, looks the action up on it and derives a destination
 * id, options and arguments. It then either pops the back stack, throws with a descriptive
 * message, or passes the resolved destination to controller.d.
 */
package com.md.linkplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

public class SecondFragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener is attached after the view exists; button_second must be in fragment_second
        // or findViewById returns null here.
        view.findViewById(R.id.button_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavController controller = NavHostFragment.findNavController(SecondFragment.this);
                // The action is resolved from the top of the back stack, or from the graph when it is empty
                NavDestination currentNode;
                if (controller.h.isEmpty()) {
                    currentNode = controller.d_3;
                } else {
                    currentNode = controller.h.getLast().b;
                }
                // With no node there is nothing to resolve the action against, so this fails fast
                // instead of navigating.
                if (currentNode == null) {
                    throw new IllegalStateException("no current navigation node");
                }
                // A null result is allowed and handled below by treating the action id itself as a
                // destination id.
                NavAction action = currentNode.c(R.id.action_SecondFragment_to_FirstFragment);
                NavOptions navOptions;
                int destinationId;
                Bundle args;
                if (action != null) {
                    navOptions = action.b;
                    destinationId = action.a;
                    Bundle defaultArgs = action.c;
                    // The defaults are copied into a fresh Bundle, so the Bundle passed on is not
                    // the one stored on the action.
                    if (defaultArgs != null) {
                        args = new Bundle();
                        args.putAll(defaultArgs);
                    } else {
                        args = null;
                    }
                } else {
                    // No matching action: the id is tried directly as a destination, with no
                    // options and no arguments.
                    destinationId = R.id.action_SecondFragment_to_FirstFragment;
                    navOptions = null;
                    args = null;
                }
                // An action without a destination only pops the back stack
                if (destinationId == 0 && navOptions != null) {
                    int popUpTo = navOptions.b;
                    // A popUpTo of -1 means no target was set; that case falls through and throws
                    // below, because the destination id is still 0.
                    if (popUpTo != -1) {
                        // Only a true result from controller.f leads to controller.a(); either way
                        // navigation stops here.
                        if (controller.f(popUpTo, navOptions.c)) {
                            controller.a();
                        }
                        return;
                    }
                }
                if (destinationId == 0) {
                    throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                }
                // A null lookup means the id is unknown from here; NavDestination.e turns ids into
                // readable names for the message.
                NavDestination destination = controller.b(destinationId);
                if (destination == null) {
                    String displayName = NavDestination.e(controller.a_5, destinationId);
                    // When an action matched, the message names both the missing destination and
                    // the action that referenced it.
                    if (action != null) {
                        throw new IllegalArgumentException("Navigation destination " + displayName
                                + " referenced from action "
                                + NavDestination.e(controller.a_5,
                                R.id.action_SecondFragment_to_FirstFragment)
                                + " cannot be found from the current destination " + currentNode);
                    }
                    throw new IllegalArgumentException("Navigation action/destination " + displayName
                            + " cannot be found from the current destination " + currentNode);
                }
                // args may be null; the last argument is passed as null.
                controller.d(destination, args, navOptions, null);
            }
        });
    }
}
