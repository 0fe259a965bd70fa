/*
 * Immutable value that pairs a loaded tag draft with the request id and the edit target it belongs
 * to. Target and draft must be non-null, since getClass throws on null.
 */
package unnamed;

public final class DraftLoaded implements ExtendedContract {
  public final long requestId;
  public final EditTagsRequest target;
  public final TagDraft draft;

  public DraftLoaded(long requestId, EditTagsRequest target, TagDraft draft) {
    target.getClass();
    draft.getClass();

    this.requestId = requestId;
    this.target = target;
    this.draft = draft;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof DraftLoaded)) return false;
    DraftLoaded other = (DraftLoaded) obj;
    if (this.requestId != other.requestId) return false;
    if (!PlaybackUtils.objectsEqual(this.target, other.target)) return false;
    if (!PlaybackUtils.objectsEqual(this.draft, other.draft)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit request id into 32 bits the way Long.hashCode does, then mixes in target
    // and draft with factor 31; a requestId of 1 starts the hash at 1.
    int hash = (int) (requestId ^ (requestId >>> 32)) * 31 + this.target.hashCode();
    hash = hash * 31 + this.draft.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "DraftLoaded(requestId=" + requestId + ", target=" + target + ", draft=" + draft + ")";
  }
}
