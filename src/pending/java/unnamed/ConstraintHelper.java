/*
 * Constraint helper that can push its own visibility and elevation onto the views it references.
 * init records from layout attributes which of the two features is on. onAttachedToWindow applies
 * them to each referenced view found in a parent ConstraintLayout. updatePreLayout, setElevation
 * and setVisibility call applyLayoutFeatures on that parent. Subclasses supply measureHelper.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class ConstraintHelper extends androidx.constraintlayout.widget.ConstraintHelper {
    public boolean useElevation = false;
    public boolean useVisibility = false;

    public ConstraintHelper(Context context) {
        super(context);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }

    public abstract void measureHelper(FlowConstraintHelper constraintLayout, int left, int right);

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        // With no attributes, both features stay off. Only two attribute indexes of the
        // ConstraintLayout_Layout set are examined: 6 turns on visibility and 22 turns on
        // elevation. The TypedArray is recycled after the loop.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            for (int i = 0, N = array.getIndexCount(); i < N; i++) {
                final int attr = array.getIndex(i);
                if (attr == 6) {
                    useVisibility = true;
                } else if (attr == 22) {
                    useElevation = true;
                }
            }
            array.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing happens unless a feature is on and the parent is a ConstraintLayout, and
        // referenced ids with no matching view are skipped.
        if (useVisibility || useElevation) {
            final ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                final ConstraintLayout layout = (ConstraintLayout) parent;
                final int visibility = getVisibility();
                final float elevation = getElevation();
                for (int i = 0; i < mCount; i++) {
                    final int id = this.mIds[i];
                    final View view = layout.getViewById(id);
                    if (view != null) {
                        if (useVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's existing translationZ, so a helper
                        // elevation of 4 on a view at 2 gives 6; a zero or negative elevation
                        // leaves the view unchanged.
                        if (useElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            // Changing elevation or visibility re-runs applyLayoutFeatures while inside a
            // ConstraintLayout.
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

}
