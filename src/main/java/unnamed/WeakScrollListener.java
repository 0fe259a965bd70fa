/*
 * Registers in place of a real scroll listener but holds that listener only through a weak
 * reference, so the registration does not keep it alive. Events go to the listener while it
 * exists. Once it has been collected, the next event removes this wrapper from its view's tree
 * observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

// Forwards scroll events while the listener is alive, then unregisters itself
public final class WeakScrollListener extends WeakViewHolder implements ViewTreeObserver.OnScrollChangedListener {
   public final WeakReference<ViewTreeObserver.OnScrollChangedListener> listenerRef;

   public WeakScrollListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
      super(view);
      this.listenerRef = new WeakReference<ViewTreeObserver.OnScrollChangedListener>(listener);
   }

   @Override
   public final void onScrollChanged() {
      ViewTreeObserver.OnScrollChangedListener target = (ViewTreeObserver.OnScrollChangedListener)this.listenerRef.get();
      if (target != null) {
         target.onScrollChanged();
      } else {
         // viewRef comes from WeakViewHolder and is read as a weak reference.
         View view = (View)((WeakReference)this.viewRef).get();
         ViewTreeObserver observer = null;
         if (view != null) {
            ViewTreeObserver treeObserver = view.getViewTreeObserver();
            // Removing a listener from a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so a dead observer is skipped.
            if (treeObserver != null && treeObserver.isAlive()) {
               observer = treeObserver;
            }
         }

         if (observer != null) {
            observer.removeOnScrollChangedListener(this);
         }

      }
   }
}
