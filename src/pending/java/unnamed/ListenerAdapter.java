/*
 * onEvent acts on the stored target according to the kind fixed at construction. Kind 0 has the
 * activity's fragment host attach itself through its pendingQueue with null state; any other kind
 * calls dispatchContextAvailable.
 */
package unnamed;

public final class ListenerAdapter implements ContextAvailableListener {

   public final int kind;
   public final HostComponent target;

   public ListenerAdapter(HostComponent target, int type) {
      this.kind = type;
      this.target = target;
   }

   @Override
   public final void onEvent(HostComponent event) {
      int type = this.kind;
      HostComponent target = this.target;
      switch (type) {
         case 0:
            // The cast is unchecked, so kind 0 needs an AppActivity target or it throws
            // ClassCastException.
            FragmentBackedHolder fragmentBackedHolder = ((AppActivity) target).mFragments.host;
            NonConfigurationAdapter adapter = fragmentBackedHolder.pendingQueue;
            adapter.attachController(fragmentBackedHolder, fragmentBackedHolder, null);
            break;
         default:
            target.dispatchContextAvailable();
            break;
      }
   }
}
