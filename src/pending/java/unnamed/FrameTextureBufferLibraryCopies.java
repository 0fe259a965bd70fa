/*
 * Merges repeated settle updates for a sheet into one callback posted for the next animation
 * frame. postUpdate records the latest value in capacity and posts the runnable built in the
 * constructor to the sheet's view only when none is marked as posted. The runnable receives this
 * object, so it can read the last recorded value.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * FrameTextureBuffer's kinds 0 and 2: decompiled copies of Material's bottom-sheet and side-sheet settle trackers,
 * which read the behaviours' package-private view references (BottomSheetBehavior.Y, SideSheetBehavior.p). Nothing
 * in the program builds these kinds (the served Material library runs its own trackers), so they stay out of the
 * build, unchanged.
 */
public final class FrameTextureBufferLibraryCopies {
    public final int kind;
    public int capacity;
    public final Object freeTextures;
    public final Object usedTextures;
    /**
     * Marks that the runnable has been posted; while it is true, postUpdate only overwrites
     * capacity. E.g. calls with 3 and then 5 before the frame post once and leave 5.
     */
    public boolean highPrecision;

    public final void postUpdate(int i) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.usedTextures;
                Reference weakReference = bottomSheetBehavior.Y;
                // With no view yet, or one already collected, there is nothing to post to, and the
                // value is not recorded either.
                if (weakReference == null || weakReference.get() == null) {
                    return;
                }
                this.capacity = i;
                if (this.highPrecision) {
                    return;
                }
                ((View) bottomSheetBehavior.Y.get()).postOnAnimation((BottomSheetRunnableLibraryCopies) this.freeTextures);
                this.highPrecision = true;
                return;
            // Any kind other than 0 lands here; the constructors only make kinds 0 and 2.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.usedTextures;
                Reference weakReference2 = sideSheetBehavior.p;
                if (weakReference2 == null || weakReference2.get() == null) {
                    return;
                }
                this.capacity = i;
                if (this.highPrecision) {
                    return;
                }
                ((View) sideSheetBehavior.p.get()).postOnAnimation((DispatchRunnable4LibraryCopies) this.freeTextures);
                this.highPrecision = true;
                return;
        }
    }

    public FrameTextureBufferLibraryCopies(SideSheetBehavior sideSheetBehavior) {
        this.kind = 2;
        this.usedTextures = sideSheetBehavior;
        this.freeTextures = new DispatchRunnable4LibraryCopies(9, this);
    }

    public FrameTextureBufferLibraryCopies(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 0;
        this.usedTextures = bottomSheetBehavior;
        this.freeTextures = new BottomSheetRunnableLibraryCopies(7, this);
    }
}
