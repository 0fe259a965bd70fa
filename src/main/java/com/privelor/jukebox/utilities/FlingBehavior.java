/*
 * Changes how an AppBarLayout responds to nested flings. The fling's vertical velocity is forced
 * to the sign of the last nested pre-scroll, and for upward flings from a RecyclerView the
 * consumed flag passed on depends on how far the list has scrolled.
 */
package com.privelor.jukebox.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {
   /**
    * Written by onNestedPreScroll and read by onNestedFling; a dy of zero counts as not scrolling
    * down.
    */
   public boolean wasScrollingDown;

   public FlingBehavior() {
   }

   public FlingBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final boolean onNestedFling(
      CoordinatorLayout coordinatorLayout,
      AppBarLayout child,
      View target,
      float velocityX,
      float velocityY,
      boolean consumed
   ) {
      // Makes the velocity positive only after a downward pre-scroll. For example, velocityY -800
      // after scrolling down becomes 800, and 500 after scrolling up becomes -500.
      if (velocityY > (float)0 && !this.wasScrollingDown || velocityY < (float)0 && this.wasScrollingDown) {
         velocityY *= (float)-1;
      }

      if (target instanceof RecyclerView && velocityY < (float)0) {
         RecyclerView recyclerView = (RecyclerView)target;
         // Overrides the caller's flag: true when the adapter position of the list's first child
         // is above 3, false otherwise.
         if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 3) {
            consumed = true;
         } else {
            consumed = false;
         }
      }

      return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
   }

   @Override
   public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
      if (dy > 0) {
         this.wasScrollingDown = true;
      } else {
         this.wasScrollingDown = false;
      }
   }
}
