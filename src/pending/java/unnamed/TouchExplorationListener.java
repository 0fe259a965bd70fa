package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ViewScrollBehavior behavior;
    public final View view;

    public TouchExplorationListener(final ViewScrollBehavior behavior, final View view, final int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {
        final ViewScrollBehavior behavior = this.behavior;
        final View view = this.view;
        switch (this.kind) {
            default:
                if (b && ((HideViewOnScrollBehavior)behavior).j == 1) {
                    ((HideViewOnScrollBehavior)behavior).f(view);
                    break;
                }
                break;
            case 0:
                if (b && ((HideBottomViewOnScrollBehavior)behavior).j == 1) {
                    ((HideBottomViewOnScrollBehavior)behavior).e(view);
                    break;
                }
                break;
        }
    }
    
    public final int kind;
}
