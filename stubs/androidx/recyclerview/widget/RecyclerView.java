// Stand-in for AndroidX RecyclerView: creates and binds a holder for every item, stacked as a list or as a grid, inside a ScrollView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public abstract static class Adapter {
        RecyclerView owner;
        public abstract int getItemCount();
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(ViewHolder holder, int position);
        public final void notifyDataSetChanged() {
            // Rebuilds and rebinds every item at once, whereas RecyclerView marks its data changed
            // and rebinds on its next layout pass.
            if (owner != null) owner.fill();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class LayoutManager {
        int spans = 1;
    }

    private final LinearLayout list;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context) { this(context, null); }
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        fill();
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.owner = null;
        adapter = a;
        holders.clear();
        if (a != null) a.owner = this;
        fill();
    }

    // Binds every item (holders are kept and rebound) and lays them out in rows of `spans` cells.
    void fill() {
        list.removeAllViews();
        if (adapter == null) return;
        int n = adapter.getItemCount(), spans = layout == null ? 1 : Math.max(1, layout.spans);
        while (holders.size() > n) holders.remove(holders.size() - 1);
        while (holders.size() < n) holders.add(adapter.onCreateViewHolder(this, 0));
        LinearLayout row = null;
        for (int i = 0; i < n; i++) {
            View v = holders.get(i).itemView;
            adapter.onBindViewHolder(holders.get(i), i);
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            LinearLayout.LayoutParams p = lp instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) lp)
                    : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (spans == 1) {
                list.addView(v, p);
                continue;
            }
            if (i % spans == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spans);
                list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            p.width = 0;
            p.weight = 1;
            row.addView(v, p);
        }
    }
}
