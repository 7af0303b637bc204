// Stand-in for androidx GridLayoutManager: s0 lays the items out in rows of spanCount.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    /** Whether predictive item animations run; this stand-in runs no animations. */
    public boolean W0() {
        return false;
    }

    @Override
    public void s0(RecyclerView.r recycler, RecyclerView.w state) {
        RecyclerView list = recycler.list;
        list.removeAllViews();
        LinearLayout row = null;
        // Every item gets a new, bound view at once; androidx's GridLayoutManager binds only the
        // items on screen and recycles their views.
        for (int position = 0; position < state.itemCount; position++) {
            if (position % spanCount == 0) {
                row = new LinearLayout(list.getContext());
                list.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            row.addView(recycler.c(position, row),
                    new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
