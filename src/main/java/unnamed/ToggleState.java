/*
 * Holds three flags, all set true in the constructor, and builds a ToggleSnapshot from them with
 * shuffle passed inverted.
 */
package unnamed;

public final class ToggleState {
   public final boolean shuffle;
   public final boolean likeButtonVisible;
   public final boolean queueEnabled;

   public ToggleState() {
      this.shuffle = true;
      this.likeButtonVisible = true;
      this.queueEnabled = true;
   }

   public final ToggleSnapshot buildState() {
      // With the constructor's values the snapshot gets false, three nulls, 0, true and true.
      return new ToggleSnapshot(!this.shuffle, null, null, null, 0, this.likeButtonVisible, this.queueEnabled);
   }

}
