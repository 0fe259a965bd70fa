/*
 * Fans start, stop and destroy callbacks out to the registered LifecycleTarget observers. The set
 * is backed by a WeakHashMap, so it holds observers weakly and drops them once nothing else
 * references them.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleTarget {
   public final Set observers = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public final void onStart() {
      // Looping over a snapshot lets an observer add or remove observers during its callback
      // without disturbing this loop.
      Iterator iterator = com.bumptech.glide.util.Util.getSnapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         ((LifecycleTarget)iterator.next()).onStart();
      }

   }

   @Override
   public final void onStop() {
      Iterator iterator = com.bumptech.glide.util.Util.getSnapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         ((LifecycleTarget)iterator.next()).onStop();
      }

   }

   @Override
   public final void onDestroy() {
      Iterator iterator = com.bumptech.glide.util.Util.getSnapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         ((LifecycleTarget)iterator.next()).onDestroy();
      }

   }
}
