/*
 * Gives a carousel a fixed default offset and a layout offset that depends on the strategy type
 * and, for non-zero types, on the layout manager's right-to-left state.
 */
package app.ui;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy {
    public final int defaultOffset;
    public CarouselLayoutManager layoutManager;
    public int strategyType;

    public CarouselStrategy(int defaultOffset) {
        this.defaultOffset = defaultOffset;
    }

    public CarouselStrategy(CarouselLayoutManager carouselLayoutManager, int strategyType) {
        // Type 1 gets a default offset of 0 and any other type gets 1.
        this(strategyType == 1 ? 0 : 1);
        this.strategyType = strategyType;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Objects built with the one-argument constructor keep strategyType 0 and a null layout
     * manager, so this returns 0 without using the manager.
     */
    public final int getOffset() {
        switch (this.strategyType) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // For example, type 1 with an mWidth of 1080 returns 1080 in RTL and 0 otherwise.
                return carouselLayoutManager.isLayoutRtl() ? carouselLayoutManager.mWidth : 0;
        }
    }
}
