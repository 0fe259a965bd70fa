/*
 * Value object holding a playlist id, a LocalPlaylistMemberInput and an occurrence number,
 * compared and hashed over all three fields.
 */
package unnamed;

public final class RemoveSongRequest implements PlaylistEdit {
  public final long playlistId;
  public final LocalPlaylistMemberInput member;
  public final int occurrence;

  public RemoveSongRequest(long playlistId, LocalPlaylistMemberInput member, int occurrence) {
    this.playlistId = playlistId;
    this.member = member;
    this.occurrence = occurrence;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // Playlist ids are compared through PlaylistIdUtils.sameId rather than plain ==, and member
    // must be non-null for equals to work.
    return obj instanceof RemoveSongRequest
        && PlaylistIdUtils.sameId(playlistId, ((RemoveSongRequest) obj).playlistId)
        && member.equals(((RemoveSongRequest) obj).member)
        && occurrence == ((RemoveSongRequest) obj).occurrence;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier mix: (31 * hash(id) + member hash) * 31 + occurrence.
    return 31 * ((31 * MessageFormatter.hashLong(playlistId)) + member.hashCode()) + occurrence;
  }

  @Override
  public String toString() {
    String playlistId = PlaylistIdUtils.format(this.playlistId);
    StringBuilder builder = new StringBuilder("RemoveSong(playlistId=").append(playlistId).append(", member=").append(member)
        .append(", occurrence=");
    // The builder already ends in "occurrence="; appendWithSuffix receives the occurrence and the
    // closing parenthesis.
    return MessageFormatter.appendWithSuffix(occurrence, ")", builder);
  }
}
