/*
 * Value object whose equality needs both the generation id and the hint to match. The constructor
 * rejects a null hint through getClass.
 */
package unnamed;

/** A {@link ViewportHint} tagged with the generation it belongs to. */
public final class GenerationalViewportHint {

  /** The generation identifier. */
  public final int generationId;

  /** The {@link ViewportHint}. */
  public final ViewportHint hint;

  public GenerationalViewportHint(int generationId, ViewportHint hint) {
    hint.getClass();
    this.generationId = generationId;
    this.hint = hint;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof GenerationalViewportHint)) return false;
    GenerationalViewportHint other = (GenerationalViewportHint) obj;
    if (this.generationId != other.generationId) return false;
    if (!PlaybackUtils.objectsEqual(this.hint, other.hint)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // For generation 2 the hash is 62 plus the hint's hash.
    int hash = generationId * 31;
    return hint.hashCode() + hash;
  }

  @Override
  public String toString() {
    return "GenerationalViewportHint(generationId="
        + generationId
        + ", hint="
        + hint
        + ")";
  }
}
