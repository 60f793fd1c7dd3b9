// Stand-in for androidx.recyclerview.widget.RecyclerView: lays out its adapter's items in rows (no scrolling, no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import java.util.ArrayList;

/**
 * AndroidX extends ViewGroup; here every item view is added at once.
 */
public class RecyclerView extends LinearLayout {
    public Adapter mAdapter;
    public LayoutManager mLayout;
    public Object mItemAnimator;
    public final Recycler mRecycler = new Recycler();
    public final State mState = new State();
    public boolean mItemsAddedOrRemoved;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        // Rebuilds all items at once; AndroidX instead marks the data changed and waits for the
        // next layout pass.
        @Override public void onChanged() { populate(); }
    };

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.observable.unregisterObserver(observer);
        mAdapter = adapter;
        if (adapter != null) adapter.observable.registerObserver(observer);
        populate();
    }

    public void setLayoutManager(LayoutManager layout) { mLayout = layout; populate(); }

    @SuppressWarnings("unchecked")
    void populate() {
        removeAllViews();
        holders.clear();
        mRecycler.scrap.clear();
        if (mAdapter == null || mLayout == null) return;
        int span = Math.max(1, mLayout.getSpanCount());
        LinearLayout row = null;
        for (int i = 0, n = mAdapter.getItemCount(); i < n; i++) {
            ViewHolder h = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            h.mPosition = i;
            holders.add(h);
            mAdapter.onBindViewHolder(h, i);
            if (span == 1) { addView(h.itemView); continue; }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
            row.addView(h.itemView, new LayoutParams(0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height, 1f));
        }
    }

    // Items after the removed run move up; those inside are marked removed.
    public void offsetPositionRecordsForRemove(int start, int count, boolean applyToPreLayout) {
        // applyToPreLayout is ignored, and nothing sets structure-changed state or offsets
        // recycler caches, as AndroidX does.
        int end = start + count;
        for (ViewHolder h : holders) {
            if (h.mPosition >= end) h.mPosition -= count;
            else if (h.mPosition >= start) { h.mRemoved = true; h.mPosition = start - 1; }
        }
        requestLayout();
    }

    // The holder of a child of a list (null for other views).
    public static ViewHolder getChildViewHolderInt(View child) {
        // AndroidX reads the holder from the child's LayoutParams; here ancestors are walked
        // because grid items sit inside row layouts.
        ViewParent p = child.getParent();
        while (p != null && !(p instanceof RecyclerView)) p = p.getParent();
        if (p == null) return null;
        for (ViewHolder h : ((RecyclerView) p).holders) if (h.itemView == child) return h;
        return null;
    }

    public void addAnimatingView(ViewHolder holder) {
        if (holder.itemView.getParent() == null) addView(holder.itemView);
    }

    /**
     * AndroidX posts its item-animator runner; here only a redraw is asked for.
     */
    public void postAnimationRunner() { postInvalidateOnAnimation(); }

    public static class State { public int mDeletedInvisibleItemCountSinceStructureChange; }

    public static class Recycler {
        public final ArrayList<ViewHolder> scrap = new ArrayList<>();
        public void unscrapView(ViewHolder holder) { scrap.remove(holder); }
    }

    public abstract static class LayoutManager {
        public int getSpanCount() { return 1; }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int mPosition = -1;
        public boolean mRemoved, mRecyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public boolean isRemoved() { return mRemoved; }
        public void setIsRecyclable(boolean recyclable) { mRecyclable = recyclable; }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {}
    }

    public static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable observable = new AdapterDataObservable();
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }
    }
}
