/*
 * Pairs an owning dispatcher with two mutable flags, both false until set.
 */
package unnamed;

public final class FlagHolder2 {
   public final MainThreadDispatcher owner;
   public boolean flagB;
   public boolean flagC;

   public FlagHolder2(MainThreadDispatcher owner) {
      super();
      this.owner = owner;
   }
}
