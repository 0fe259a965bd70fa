/*
 * Abstract helper for RecyclerView layout along one axis. Subclasses report the decorated start,
 * end and size of child views, the padding and the total space, and shift children by an offset.
 * createOrientationHelper picks the concrete helper for an orientation value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
   public final RecyclerView.LayoutManager layoutManager;
   /**
    * Integer.MIN_VALUE marks that no size has been recorded yet.
    */
   public int lastMeasuredSize;
   public final Rect tempRect;


   public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
      this.lastMeasuredSize = Integer.MIN_VALUE;
      this.tempRect = new Rect();
      this.layoutManager = layoutManager;
   }

   /**
    * 0 and 1 are RecyclerView's HORIZONTAL and VERTICAL; any other value is reported and yields
    * null, so a caller gets no helper.
    */
   public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
      OrientationHelper helper;
      if(orientation != 0) {
         if(orientation != 1) {
            CoroutineErrors.report("invalid orientation");
            helper = null;
         } else {
            helper = new LayoutOrientationHelper(layoutManager, 1);
         }
      } else {
         helper = new LayoutOrientationHelper(layoutManager, 0);
      }

      return helper;
   }

   public abstract int getDecoratedEnd(View view);

   public abstract int getDecoratedMeasurement(View view);

   public abstract int getDecoratedMeasurementInOther(View view);

   public abstract int getDecoratedStart(View view);

   public abstract int getEndAfterPadding();

   public abstract int getEndPadding();

   public abstract int getModeInOther();

   public abstract int getStartAfterPadding();

   public abstract int getEnd();

   public abstract int getTotalSpace();

   public abstract int getMode();

   public abstract int getTransformedEndWithDecoration(View view);

   public abstract int getTransformedStartWithDecoration(View view);

   public abstract void offsetChildren(int offset);
}
