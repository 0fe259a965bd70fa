/*
 * A transition listener that swaps visible content. When the transition ends, it hides one view,
 * shows a list of others and removes itself. On start it removes and re-adds itself. Pause, resume
 * and cancel do nothing, so a cancelled transition leaves visibility as it was.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class TransitionVisibilityListener implements TransitionListener {
   public final View view;
   public final ArrayList views;

   public TransitionVisibilityListener(View view, ArrayList views) {
      this.view = view;
      this.views = views;
   }

   @Override
   public final void onTransitionStart(TransitionItem transition) {
      // Removing before adding keeps this listener on the transition for the end event.
      transition.removeListener(this);
      transition.addListener(this);
   }

   @Override
   public final void onTransitionPause() {
   }

   // Hides the view and shows the other views once the transition is done.
   @Override
   public final void onTransitionEnd(TransitionItem transition) {
      // Deregistering first means a later run of the same transition will not swap the views
      // again.
      transition.removeListener(this);
      // GONE also frees the hidden view's layout space.
      this.view.setVisibility(View.GONE);
      ArrayList views = this.views;
      int size = views.size();

      for (int i = 0; i < size; i++) {
         ((View) views.get(i)).setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void dispatchTransitionStart(TransitionItem transition) {
      // This follows the same remove-then-add step as onTransitionStart.
      transition.removeListener(this);
      transition.addListener(this);
   }

   @Override
   public final void dispatchTransitionEnd(TransitionItem transition) {
      // This end case hides and shows the same views as onTransitionEnd.
      onTransitionEnd(transition);
   }

   @Override
   public final void onTransitionResume() {
   }

   @Override
   public final void onTransitionCancel(TransitionItem transition) {
   }
}
