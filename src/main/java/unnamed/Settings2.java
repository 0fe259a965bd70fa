/*
 * Immutable value holder; note the constructor takes priority, duration, then visible, unlike
 * field order.
 */
package unnamed;

public final class Settings2 {
   public final int priority;
   public final boolean visible;
   public final int duration;

   public Settings2(int priority, int duration, boolean visible) {
      this.priority = priority;
      this.visible = visible;
      this.duration = duration;
   }
}
