/*
 * One animation listener whose behavior is chosen by kind, with target cast to that kind's type.
 * Kind 0 makes a CastPlaybackController visible when its animation ends; kind 1, on start, stamps
 * each not-yet-animating DrawableTransition in the controller's overlay list with the list's
 * drawing time and posts the controller's animation runnable after its delay. Any other kind sets
 * a GroupHolder fragment's animating flag on start, then clears it and refreshes the layout on
 * end.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.mediarouter.app.OverlayListView;

import java.util.ArrayList;

public final class AnimationCallbacks implements Animation.AnimationListener {

    public final int kind;

    public final Object target;

    public AnimationCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0: {
                ((CastPlaybackController) target).setVisibleState(true);
                return;
            }
            case 1:
                break;
            default: {
                CastControllerFragment fragment = ((GroupHolder) target).fragment;
                fragment.animating = false;
                fragment.refreshLayout();
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                break;
            case 1: {
                CastPlaybackController controller = (CastPlaybackController) target;
                OverlayListView listView = controller.overlayList;
                ArrayList items = listView.i;
                int size = items.size();
                int index = 0;
                while (index < size) {
                    DrawableTransition transition = (DrawableTransition) items.get(index);
                    index++;
                    // Transitions already animating keep their recorded time, so only new entries
                    // start from this frame's drawing time.
                    if (!transition.isAnimating) {
                        transition.duration = listView.getDrawingTime();
                        transition.isAnimating = true;
                    }
                }
                // Posted once per animation start, after every transition has been stamped.
                controller.overlayList.postDelayed(controller.animationRunnable, controller.animationDelay);
                break;
            }
            default: {
                ((GroupHolder) target).fragment.animating = true;
            }
        }
    }
}
