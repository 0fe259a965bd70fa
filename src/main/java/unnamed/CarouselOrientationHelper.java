/*
 * Answers a base class's edge and padding queries from a CarouselLayoutManager, with mode fixed at
 * construction choosing the answer each query gives. Mode 0 puts horizontal padding into the start
 * and end (left padding, width minus right padding) while it reports the full height and no start
 * padding. Other modes use top and bottom padding with the full width.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends AtomFormatter {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int mode) {
        // Mode 1 passes 0 to the base and every other mode passes 1; the second argument is always
        // 2.
        super(mode == 1 ? 0 : 1, 2);
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getHeight();
            default:
                // For example, height 800 with bottom padding 24 gives 776; mode 0 above returns
                // the height without removing padding.
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getEnd() {
        switch (this.mode) {
            case 0:
                // For example, width 1080 with right padding 16 gives 1064.
                return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getWidth();
        }
    }

    @Override
    public final int getTotalSpace() {
        // Mode 0 always reports 0; other modes report the width only while the layout is horizontal.
        int space = 0;
        switch (this.mode) {
            case 0:
                break;
            default:
                if (this.layoutManager.isHorizontal()) {
                    space = this.layoutManager.getWidth();
                }
                break;
        }
        return space;
    }

    @Override
    public final int getStartPadding() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
