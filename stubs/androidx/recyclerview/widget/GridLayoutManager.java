// Stand-in for androidx.recyclerview.widget.GridLayoutManager: spanCount items per row.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    /**
     * Unlike AndroidX, takes no Context and lays nothing out.
     */
    public GridLayoutManager(int spanCount) {
        super(1);
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        this.spanCount = spanCount;
    }

    @Override public int getSpanCount() { return spanCount; }
}
