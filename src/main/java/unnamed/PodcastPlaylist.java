/*
 * Immutable podcast playlist value. Equality covers id, name, creation time and episode count,
 * with a hash built from the same four fields and a readable toString.
 */
package unnamed;

import java.util.Objects;
public final class PodcastPlaylist {
  public final long id;
  public final String name;
  public final long createdAt;
  public final int episodeCount;

  /**
   * Parameters come in a different order from the fields: episode count first, then name, id and
   * creation time.
   */
  public PodcastPlaylist(int episodeCount, String name, long id, long createdAt) {
    this.id = id;
    this.name = name;
    this.createdAt = createdAt;
    this.episodeCount = episodeCount;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof PodcastPlaylist)) {
      return false;
    }
    PodcastPlaylist podcastPlaylist = (PodcastPlaylist)object;
    if (this.id != podcastPlaylist.id) {
      return false;
    }
    if (!Objects.equals(this.name, podcastPlaylist.name)) {
      return false;
    }
    if (this.createdAt != podcastPlaylist.createdAt) {
      return false;
    }
    if (this.episodeCount != podcastPlaylist.episodeCount) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int idHash = Long.valueOf(this.id).hashCode();
    // The id hash is scaled by 31 before mixHash folds in the name. createdAt's hash is then
    // added, and the sum is scaled again before episodeCount is added.
    int nameHash = Logger2.mixHash(idHash * 31, 31, this.name);
    int createdAtHash = Long.valueOf(this.createdAt).hashCode();
    return (nameHash + createdAtHash) * 31 + this.episodeCount;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("PodcastPlaylist(id=");
    stringBuilder.append(this.id);
    stringBuilder.append(", name=");
    stringBuilder.append(this.name);
    // The helpers receive the remaining labels and values in output order, ending with the closing
    // parenthesis. For example: PodcastPlaylist(id=7, name=News, createdAt=100, episodeCount=3).
    AppUtils2.appendLong(stringBuilder, ", createdAt=", this.createdAt, ", episodeCount=");
    return MessageFormatter.appendAndBuild(this.episodeCount, ")", stringBuilder);
  }
}
