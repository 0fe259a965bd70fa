/*
 * Runs a view transition step on an activity delegate, with kind choosing both the step and how
 * target is cast: kind 0 reaches the delegate through a DelegateHolder, kind 1 holds it directly,
 * and other kinds reach it as a MutableStateHolder owner.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class TransitionAction extends PlaybackUtils {
   public final int kind;
   public final Object target;

   public TransitionAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void showView() {
      // Other kinds make no view change here.
      switch(this.kind) {
         case 1:
            ActivityDelegate inlineDelegate = (ActivityDelegate) this.target;
            inlineDelegate.contextView.setVisibility(View.VISIBLE);
            // Insets are re-requested on the parent only when it is a View, after the context view
            // becomes visible.
            if(inlineDelegate.contextView.getParent() instanceof View) {
               InsetsHelper.requestApplyInsets((View)inlineDelegate.contextView.getParent());
            }
            break;
         case 0:
            ((DelegateHolder)this.target).delegate.contextView.setVisibility(View.VISIBLE);
            break;
         default:
      }
   }

   @Override
   public final void finishTransition() {
      switch(this.kind) {
         case 0:
            ActivityDelegate holderDelegate = ((DelegateHolder)this.target).delegate;
            holderDelegate.contextView.setAlpha(1.0F);
            // Clearing the listener before nulling the animator detaches it from the finished
            // animation.
            holderDelegate.fadeAnimator.setListener(null);
            holderDelegate.fadeAnimator = null;
            break;
         case 1:
            ActivityDelegate delegate = (ActivityDelegate)this.target;
            delegate.contextView.setAlpha(1.0F);
            delegate.fadeAnimator.setListener(null);
            delegate.fadeAnimator = null;
            break;
         default:
            // The default kind hides the context view, dismisses any popup or else re-requests
            // parent insets, closes the mode, drops the animator and re-requests insets on the
            // content root.
            ActivityDelegate ownerDelegate = (ActivityDelegate)((MutableStateHolder)this.target).owner;
            ownerDelegate.contextView.setVisibility(View.GONE);
            PopupWindow popup = ownerDelegate.popupWindow;
            if(popup != null) {
               popup.dismiss();
            } else if(ownerDelegate.contextView.getParent() instanceof View) {
               InsetsHelper.requestApplyInsets((View)ownerDelegate.contextView.getParent());
            }

            ownerDelegate.contextView.closeMode();
            ownerDelegate.fadeAnimator.setListener(null);
            ownerDelegate.fadeAnimator = null;
            InsetsHelper.requestApplyInsets(ownerDelegate.contentRoot);
      }

   }
}
