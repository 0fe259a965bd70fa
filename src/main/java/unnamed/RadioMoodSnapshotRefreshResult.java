/*
 * Value object holding one loading flag; equality and hashing depend only on that flag.
 */
package unnamed;

public final class RadioMoodSnapshotRefreshResult {
  public final boolean loading;

  public RadioMoodSnapshotRefreshResult(boolean loading) {
    this.loading = loading;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof RadioMoodSnapshotRefreshResult)) return false;
    RadioMoodSnapshotRefreshResult other = (RadioMoodSnapshotRefreshResult) obj;
    return this.loading == other.loading;
  }

  @Override
  public int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    return this.loading ? 1231 : 1237;
  }

  @Override
  public String toString() { return "RadioMoodSnapshotRefreshResult(loading=" + this.loading + ")"; }
}
