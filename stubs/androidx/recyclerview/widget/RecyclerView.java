// Stand-in for androidx RecyclerView: a vertical list whose layout manager adds one view for each
// of the adapter's items; the adapter's b_4.b() lays it out again.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        update();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.b_4.list = this;
        update();
    }

    void update() {
        if (layoutManager != null && adapter != null) {
            // Every change rebuilds all rows at once, while androidx's RecyclerView waits for the
            // next layout pass.
            layoutManager.s0(new r(this), new w(adapter.getItemCount()));
        }
    }

    public abstract static class LayoutManager {
        /** Lays out the items. */
        public abstract void s0(r recycler, w state);
    }

    /** Hands out a bound view for each position. */
    public static final class r {
        public final RecyclerView list;

        r(RecyclerView list) {
            this.list = list;
        }

        @SuppressWarnings("unchecked")
        public View c(int position, ViewGroup parent) {
            Adapter<ViewHolder> items = (Adapter<ViewHolder>) list.adapter;
            // viewType is always 0 because getItemViewType is never asked, and a new holder is
            // made each time, where androidx's RecyclerView reuses holders.
            ViewHolder holder = items.onCreateViewHolder(parent, 0);
            items.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    /** The state of one layout pass. */
    public static final class w {
        public final int itemCount;

        w(int itemCount) {
            this.itemCount = itemCount;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final Observable b_4 = new Observable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static final class Observable {
        RecyclerView list;

        /** Tells the list that the adapter's data changed. */
        public void b() {
            if (list != null) {
                list.update();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
