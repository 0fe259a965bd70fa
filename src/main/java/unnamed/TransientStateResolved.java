/*
 * Wraps a non-null Browse3RadioTransientUiState as a CategoryAction. Equality, hash code and text
 * all come from that wrapped state.
 */
package unnamed;

import java.util.Objects;

public final class TransientStateResolved implements CategoryAction {
    public final Browse3RadioTransientUiState transientUiState;

    public TransientStateResolved(Browse3RadioTransientUiState transientUiState) {
        // A null state is rejected here, which lets hashCode call the state without a null check.
        Objects.requireNonNull(transientUiState);
        this.transientUiState = transientUiState;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransientStateResolved)) {
            return false;
        }
        TransientStateResolved other = (TransientStateResolved) obj;
        // Two instances are equal when their wrapped states are equal, even if they are different
        // objects.
        return PlaybackUtils.objectsEqual(this.transientUiState, other.transientUiState);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.transientUiState.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransientStateResolved(transientUiState=");
        sb.append(this.transientUiState);
        sb.append(")");
        return sb.toString();
    }
}
