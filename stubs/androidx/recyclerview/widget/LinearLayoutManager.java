// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: one item per row.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Orientation is ignored; AndroidX stores it and rejects invalid values.
     */
    public LinearLayoutManager(int orientation) {}
}
