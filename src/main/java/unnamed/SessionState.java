/*
 * Holds a media session's info, commands, custom layout, title, index, count and extras as final
 * values, plus mutable browse fields. The copy constructor shares the final values. copy then sets
 * each browse field either from the old state or from an argument, according to a mask bit.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Player;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Immutable set of session state values. */
public final class SessionState {

  public final SessionInfo sessionInfo;
  public final androidx.media3.session.SessionCommands sessionCommands;
  public final Player.Commands playerCommands;
  public final List customLayout;
  public final CharSequence title;
  public final int index;
  public final int count;
  public final Bundle extras;

  /** The browse session's notice, detail, last query and queued entries, as PlayerReducer copies them. */
  public Object notice;
  public Object detail;
  public String lastQuery;
  /**
   * Starts as the shared empty list rather than null.
   */
  public List entries = Collections.EMPTY_LIST;
  public long nextEntryId;

  /**
   * Each set bit in mask keeps that value from state: 4 notice, 8 detail, 16 lastQuery, 64 entries
   * and 128 nextEntryId; bits 1, 2 and 32 (first, second and sixth arguments) are always kept.
   */
  public static SessionState copy(SessionState state, Object first, Object second, Object notice, Object detail, String lastQuery, Object sixth, List entries, long nextEntryId, int mask) {
    // The copy constructor brings over only the final fields, so every browse field is set here.
    // For example, mask 68 (bits 4 and 64) keeps notice and entries from state and takes detail,
    // lastQuery and nextEntryId from the arguments.
    SessionState copy = new SessionState(state);
    copy.notice = (mask & 4) != 0 ? state.notice : notice;
    copy.detail = (mask & 8) != 0 ? state.detail : detail;
    copy.lastQuery = (mask & 16) != 0 ? state.lastQuery : lastQuery;
    copy.entries = (mask & 64) != 0 ? state.entries : entries;
    copy.nextEntryId = (mask & 128) != 0 ? state.nextEntryId : nextEntryId;
    return copy;
  }

  public SessionState() {
    this.sessionInfo = null;
    this.sessionCommands = null;
    this.playerCommands = null;
    this.customLayout = Collections.EMPTY_LIST;
    this.title = null;
    this.index = 0;
    this.count = 0;
    this.extras = Bundle.EMPTY;
  }

  /**
   * Shares the same customLayout and extras objects and leaves the browse fields at their
   * defaults.
   */
  public SessionState(SessionState other) {
    this.sessionInfo = other.sessionInfo;
    this.sessionCommands = other.sessionCommands;
    this.playerCommands = other.playerCommands;
    this.customLayout = other.customLayout;
    this.title = other.title;
    this.index = other.index;
    this.count = other.count;
    this.extras = other.extras;
  }

  public SessionState(
      SessionInfo sessionInfo,
      androidx.media3.session.SessionCommands sessionCommands,
      Player.Commands playerCommands,
      List customLayout,
      CharSequence title,
      int index,
      int count,
      Bundle extras) {
    this.sessionInfo = sessionInfo;
    this.sessionCommands = sessionCommands;
    this.playerCommands = playerCommands;
    // customLayout must not be null, while null extras become Bundle.EMPTY.
    Objects.requireNonNull(customLayout);
    this.customLayout = customLayout;
    this.title = title;
    this.index = index;
    this.count = count;
    this.extras = extras != null ? extras : Bundle.EMPTY;
  }
}
