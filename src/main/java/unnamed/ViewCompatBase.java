/*
 * Wraps View and ViewGroup calls that may be missing on a device. Each call sits behind a static
 * flag, and the first NoSuchMethodError turns that flag off for every instance and for good. Once
 * a flag is off the setter does nothing, except setTransitionAlpha, which falls back to plain
 * alpha; getTransitionAlpha reads plain alpha the same way. setTransitionVisibility and
 * transformMatrixToLocal only forward to setViewFlags and setChildrenDrawingMatrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewCompatBase extends DrawableToBitmapConverter {
   public static boolean canSetLeftTopRightBottom = true;
   public static boolean canSetViewFlags = true;
   public static boolean canSetAnimationMatrix = true;
   public static boolean canSetChildMatrix = true;
   public static boolean canUseTransitionAlpha = true;
   public static boolean canTransformToGlobal = true;
   /** View.mViewFlags, looked up once on API 28. */
   public static Field viewFlagsField;
   /**
    * Set to true after the first lookup even if it failed, so a missing field is never looked up
    * again and viewFlagsField stays null.
    */
   public static boolean viewFlagsFieldResolved;

   public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      if (canSetLeftTopRightBottom) {
         try {
            ViewBoundsUtil.setViewBounds(view, left, top, right, bottom);
         } catch (NoSuchMethodError e) {
            canSetLeftTopRightBottom = false;
         }
      }
   }

   public void setViewFlags(View view, int visibility) {
      // On API 28 the flags field is written by reflection; other levels go through
      // ViewTransitionHelper.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
         if (!viewFlagsFieldResolved) {
            try {
               viewFlagsField = View.class.getDeclaredField("mViewFlags");
               viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }

            viewFlagsFieldResolved = true;
         }

         Field field = viewFlagsField;
         if (field != null) {
            try {
               int flags = field.getInt(view);
               // replace only the visibility bits (0xc)
               viewFlagsField.setInt(view, flags & ~0xc | visibility);
            } catch (IllegalAccessException e) {
            }
         }
      } else if (canSetViewFlags) {
         try {
            ViewTransitionHelper.setTransitionVisibilityCompat(view, visibility);
         } catch (NoSuchMethodError e) {
            canSetViewFlags = false;
         }
      }
   }

   public void setAnimationMatrix(View view, Matrix matrix) {
      if (canSetAnimationMatrix) {
         try {
            view.setAnimationMatrix(matrix);
         } catch (NoSuchMethodError e) {
            canSetAnimationMatrix = false;
         }
      }
   }

   public void setChildrenDrawingMatrix(ViewGroup viewGroup, Matrix matrix) {
      if (canSetChildMatrix) {
         try {
            // Maps matrix into viewGroup's local coordinates; transformMatrixToLocal below routes
            // here.
            viewGroup.transformMatrixToLocal(matrix);
         } catch (NoSuchMethodError e) {
            canSetChildMatrix = false;
         }
      }
   }

   /** Below API 29 the platform method is hidden; where it is missing the plain alpha is used. */
   public void setTransitionAlpha(View view, float alpha) {
      if (canUseTransitionAlpha) {
         try {
            view.setTransitionAlpha(alpha);
            return;
         } catch (NoSuchMethodError e) {
            canUseTransitionAlpha = false;
         }
      }
      view.setAlpha(alpha);
   }

   public float getTransitionAlpha(View view) {
      // Shares canUseTransitionAlpha with the setter, so a failure in either one switches both to
      // plain alpha.
      if (canUseTransitionAlpha) {
         try {
            return view.getTransitionAlpha();
         } catch (NoSuchMethodError e) {
            canUseTransitionAlpha = false;
         }
      }
      return view.getAlpha();
   }

   public void setTransitionVisibility(View view, int visibility) {
      setViewFlags(view, visibility);
   }

   public void transformMatrixToGlobal(View view, Matrix matrix) {
      if (canTransformToGlobal) {
         try {
            view.transformMatrixToGlobal(matrix);
         } catch (NoSuchMethodError e) {
            canTransformToGlobal = false;
         }
      }
   }

   public void transformMatrixToLocal(ViewGroup viewGroup, Matrix matrix) {
      setChildrenDrawingMatrix(viewGroup, matrix);
   }

   public ViewCompatBase(int mode) {
      super(mode);
   }
}
