/*
 * Action asking for a playlist to be renamed, holding the playlist id and the new name, with value
 * equality and a text form that formats the id through PlaylistIdUtils.
 */
package unnamed;

public final class RenamePlaylist implements PlayAction {
   public final long playlistId;
   public final String name;

   public RenamePlaylist(long playlistId, String name) {
      // A null name throws NullPointerException.
      name.getClass();
      this.playlistId = playlistId;
      this.name = name;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RenamePlaylist)) {
            return false;
         } else {
            RenamePlaylist action = (RenamePlaylist)other;
            if (!PlaylistIdUtils.sameId(this.playlistId, action.playlistId)) {
               return false;
            } else {
               return PlaybackUtils.objectsEqual(this.name, action.name);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Equal actions need equal hashes, so hashLong must give the same value for any two ids
      // sameId treats as equal.
      int idHash = MessageFormatter.hashLong(this.playlistId);
      return this.name.hashCode() + idHash * 31;
   }

   @Override
   public String toString() {
      return StringConcat.of("RenamePlaylist(playlistId=", PlaylistIdUtils.format(this.playlistId), ", name=", this.name, ")");
   }
}
