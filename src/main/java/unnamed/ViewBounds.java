/*
 * Maps a descendant view's bounds into an ancestor's coordinates, taking account of scrolling,
 * layout offsets and view transforms. A Matrix and a RectF are cached per thread, so calls after
 * the first on each thread allocate nothing.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewBounds {
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectCache = new ThreadLocal();

    /**
     * Builds, from the child of viewGroup down to view, a matrix that maps view-local points into
     * viewGroup. At each level it subtracts the parent's scroll, adds the view's left and top, and
     * then applies the view's own transform when that is not the identity. If viewGroup is not an
     * ancestor, the walk runs up to the root.
     */
    public static void concatParentMatrix(ViewGroup viewGroup, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != viewGroup) {
            View view2 = (View) parent;
            concatParentMatrix(viewGroup, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix matrix2 = view.getMatrix();
        if (matrix2.isIdentity()) {
            return;
        }
        matrix.preConcat(matrix2);
    }

    public static void getDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        int width;
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal threadLocal = matrixCache;
        Matrix matrix = (Matrix) threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            // The cached matrix still holds the previous call's result, so it must be reset before
            // reuse.
            matrix.reset();
        }
        concatParentMatrix(viewGroup, view, matrix);
        ThreadLocal threadLocal2 = rectCache;
        RectF rectF = (RectF) threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Edges are rounded by adding 0.5 and truncating, so 10.6 becomes 11 and 10.4 becomes 10.
        width = (int) (rectF.left + 0.5f);
        rect.set(width, (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
