/*
 * Immutable SongAction that carries the Failure from a failed persist. Equality and hash depend
 * only on that failure.
 */
package unnamed;

public final class PresentationPersistFailed implements SongAction {
  public final Failure failure;

  public PresentationPersistFailed(Failure failure) {
    this.failure = failure;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PresentationPersistFailed)) {
      return false;
    }
    PresentationPersistFailed that = (PresentationPersistFailed) o;
    // Objects.equals lets two instances holding null failures compare equal.
    if (!java.util.Objects.equals(this.failure, that.failure)) {
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    // failure is dereferenced directly, so this needs a non-null failure.
    return failure.hashCode();
  }

  @Override public final String toString() {
    return "PresentationPersistFailed(" +
      "failure=" + failure +
    ")";
  }
}
