/*
 * Immutable pairing of a connectivity state with a non-null status; forNonErrorState builds the OK
 * pair for any state except TRANSIENT_FAILURE.
 */
package unnamed;

public final class ConnectivityStateInfo {
   public final ConnectivityState state;
   public final Status status;

   public ConnectivityStateInfo(ConnectivityState state, Status status) {
      this.state = state;
      CodeUtils.checkNotNullMessage(status, "status is null");
      this.status = status;
   }

   public static ConnectivityStateInfo forNonErrorState(ConnectivityState state) {
      CodeUtils.requireArgument(state != ConnectivityState.TRANSIENT_FAILURE, "state is TRANSIENT_ERROR. Use forError() instead");
      return new ConnectivityStateInfo(state, Status.OK);
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof ConnectivityStateInfo)) {
         return false;
      } else {
         ConnectivityStateInfo that = (ConnectivityStateInfo) o;
         return this.state.equals(that.state) && this.status == that.status;
      }
   }

   @Override
   public final int hashCode() {
      int stateHash = this.state.hashCode();
      return this.status.hashCode() ^ stateHash;
   }

   @Override
   public final String toString() {
      // With an OK status only the state prints, e.g. "READY"; otherwise the status follows in
      // parentheses, e.g. "TRANSIENT_FAILURE(<status>)".
      if (this.status.isOk()) {
         return this.state.toString();
      }
      return this.state + "(" + this.status + ")";
   }
}
