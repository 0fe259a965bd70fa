/*
 * Immutable snapshot of four network flags: connected, validated, metered and not roaming. Two
 * snapshots are equal only when all four flags match, and the hash and text form follow the same
 * fields.
 */
package unnamed;

public final class NetworkState {
   public final boolean isConnected;
   public final boolean isValidated;
   public final boolean isMetered;
   public final boolean isNotRoaming;

   public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
      this.isConnected = isConnected;
      this.isValidated = isValidated;
      this.isMetered = isMetered;
      this.isNotRoaming = isNotRoaming;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof NetworkState)) {
            return false;
         } else {
            NetworkState state = (NetworkState)other;
            // Flags are compared in declaration order and the first mismatch returns false.
            if (this.isConnected != state.isConnected) {
               return false;
            } else if (this.isValidated != state.isValidated) {
               return false;
            } else if (this.isMetered != state.isMetered) {
               return false;
            } else {
               return this.isNotRoaming == state.isNotRoaming;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Each flag counts as 1 or 0 and is folded in base 31 as ((c*31+v)*31+m)*31+n; all true
      // gives ((31+1)*31+1)*31+1 = 30784, all false gives 0.
      int connected = this.isConnected ? 1 : 0;
      int result = connected * 31;
      int validated = this.isValidated ? 1 : 0;
      result = (result + validated) * 31;
      int metered = this.isMetered ? 1 : 0;
      result = (result + metered) * 31;
      int notRoaming = this.isNotRoaming ? 1 : 0;
      return result + notRoaming;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
      builder.append(this.isConnected);
      builder.append(", isValidated=");
      builder.append(this.isValidated);
      builder.append(", isMetered=");
      builder.append(this.isMetered);
      builder.append(", isNotRoaming=");
      builder.append(this.isNotRoaming);
      builder.append(')');
      return builder.toString();
   }
}
