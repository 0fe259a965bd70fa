/*
 * An immutable value holding one local library action request: request id, action, target, phase,
 * songs and consent attempt count. copy keeps the id, action and target, always takes the new
 * phase, and uses the mask to choose between the stored and given songs and attempts. equals,
 * hashCode and toString cover all six fields.
 */
package unnamed;

import java.util.List;

public final class LocalMusicLibrarySession {
   public final MutationState phase;
   public final int consentAttempts;
   public final LibraryAction action;
   public final LocalMusicLibraryActionTarget target;
   public final List songs;
   public final long requestId;

   public LocalMusicLibrarySession(long requestId, LibraryAction action, LocalMusicLibraryActionTarget target, MutationState phase, List songs, int consentAttempts) {
      this.requestId = requestId;
      this.action = action;
      this.target = target;
      this.phase = phase;
      this.songs = songs;
      this.consentAttempts = consentAttempts;
   }

   // Bits 0x10 and 0x20 of the mask keep the current songs and consent attempts.
   public static LocalMusicLibrarySession copy(LocalMusicLibrarySession session, MutationState phase, List songs, int consentAttempts, int mask) {
      // The request id, action and target are always carried over, so a copy stays tied to the
      // same request.
      long requestId = session.requestId;
      LibraryAction action = session.action;
      LocalMusicLibraryActionTarget target = session.target;
      // With mask 0x30, songs and attempts both come from the session and only the phase changes.
      // With mask 0x10, the given attempts are used but the songs are kept. With mask 0, all three
      // given values are used.
      List newSongs = (mask & 0x10) != 0 ? session.songs : songs;
      int newConsentAttempts = (mask & 0x20) != 0 ? session.consentAttempts : consentAttempts;
      return new LocalMusicLibrarySession(requestId, action, target, phase, newSongs, newConsentAttempts);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LocalMusicLibrarySession) {
            LocalMusicLibrarySession session = (LocalMusicLibrarySession) other;
            // action and phase are compared by identity. target must be non-null because its
            // equals is called, and songs are compared null-safely.
            if (this.requestId == session.requestId && this.action == session.action && this.target.equals(session.target) && this.phase == session.phase && PlaybackUtils.objectsEqual(this.songs, session.songs) && this.consentAttempts == session.consentAttempts) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      long requestId = this.requestId;
      // The long request id is folded by XOR of its high and low halves. For example, requestId 1
      // folds to 1, giving (actionHash + 31) * 31. A null action or target throws here.
      int hash = (action.hashCode() + (int) (requestId ^ requestId >>> 32) * 31) * 31;
      int targetHash = (target.hashCode() + hash) * 31;
      // consentAttempts is added last, after songs are folded in by combineHash.
      return CommonUtils2.combineHash((phase.hashCode() + targetHash) * 31, 31, songs) + consentAttempts;
   }

   @Override
   public final String toString() {
      return "LocalMusicLibraryActionSession(requestId=" + this.requestId + ", action=" + this.action + ", target=" + this.target + ", phase=" + this.phase + ", songs=" + this.songs + ", consentAttempts=" + this.consentAttempts + ")";
   }
}
