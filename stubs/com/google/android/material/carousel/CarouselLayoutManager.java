// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (plain).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public int mWidth;

    /**
     * Always false here; Material checks the RTL layout direction.
     */
    public boolean isLayoutRtl() { return false; }
}
