/*
 * Forwards global layout callbacks to a listener held only weakly, so registering this wrapper on
 * an observer does not keep that listener alive. After the listener is collected, the next
 * callback removes the wrapper from the view's observer, provided the view and a live observer
 * remain.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends WeakViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
   public final WeakReference listenerRef;

   public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
      super(view);
      this.listenerRef = new WeakReference(listener);
   }

   @Override
   public final void onGlobalLayout() {
      ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener)this.listenerRef.get();
      if (listener != null) {
         listener.onGlobalLayout();
      } else {
         // The wrapped listener is gone, so detach this wrapper from a still-alive observer.
         View view = (View)((WeakReference) this.viewRef).get();
         ViewTreeObserver observer;
         if (view != null) {
            observer = view.getViewTreeObserver();
            // Liveness is checked because removing a listener from an observer that is no longer
            // alive throws IllegalStateException.
            if (observer != null && observer.isAlive()) {
               ;
            } else {
               observer = null;
            }
         } else {
            observer = null;
         }

         if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
         }

      }
   }
}
