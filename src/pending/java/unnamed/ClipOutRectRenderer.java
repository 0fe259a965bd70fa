/*
 * Subclass of qz0, built from a t93, whose d call draws with super.V.q excluded from the canvas
 * clip.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClipOutRectRenderer extends qz0 {
   public ClipOutRectRenderer(t93 shapeModel) {
      super(shapeModel);
   }

   // Draws everything except the cut-out area, unless that area is empty.
   @Override
   public final void d(Canvas canvas) {
      if (super.V.q.isEmpty()) {
         super.d(canvas);
      } else {
         // The save and restore around the draw keep the clip from affecting later drawing on the
         // same canvas.
         canvas.save();
         // From API 26 clipOutRect is used. Earlier versions get the same exclusion through
         // clipRect with Region.Op.DIFFERENCE.
         if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(super.V.q);
         } else {
            canvas.clipRect(super.V.q, Region.Op.DIFFERENCE);
         }

         super.d(canvas);
         canvas.restore();
      }
   }
}
