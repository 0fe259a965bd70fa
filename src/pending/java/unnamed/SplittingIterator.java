/*
 * Splits a character sequence lazily into strings, cutting at each character the trimmer matcher
 * accepts and computing one piece per hasNext call. state records whether a piece is ready, not
 * yet computed, exhausted or being computed, and next hands the piece out and resets state to not
 * computed.
 */
package unnamed;

import com.google.android.gms.internal.common.zzp;
import com.google.android.gms.internal.common.zzr;
import com.google.android.gms.internal.common.zzw;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {
  public String nextElement;
  public final zzp trimmer;
  // 1 = element ready, 2 = not computed, 3 = done, 4 = computing
  public int state;
  /**
   * Start of the next piece; -1 once the input is used up, which ends iteration on the following
   * scan.
   */
  public int offset;
  public final boolean omitEmptyStrings;
  /**
   * Starts at Integer.MAX_VALUE; when it is 1, the next piece runs to the end of the input.
   */
  public int remainingLimit;
  public final CharSequence toSplit;

  public SplittingIterator(zzw splitter, CharSequence toSplit, zzp trimmer) {
    this.trimmer = trimmer;
    this.state = 2;
    this.offset = 0;
    zzp splitterMatcher = splitter.a;
    this.omitEmptyStrings = splitter.b;
    this.remainingLimit = Integer.MAX_VALUE;
    this.toSplit = toSplit;
  }

  @Override
  public final boolean hasNext() {
    zzr.zza(this.state != 4);
    int state = this.state;
    int stateIndex = state - 1;
    String next = null;
    if (state == 0) {
      throw null;
    }
    // State 1 returns true without recomputing and state 3 returns false; any other state scans
    // for the next piece.
    if (stateIndex != 0) {
      if (stateIndex != 2) {
        this.state = 4;
        int start = this.offset;
        while (true) {
          int end = this.offset;
          if (end == -1) {
            this.state = 3;
            break;
          }
          CharSequence toSplit = this.toSplit;
          int length = toSplit.length();
          zzr.zzc(end, length, "index");
          while (true) {
            if (end >= length) {
              end = -1;
              break;
            }
            // Stops at the first matching character, the separator; if none is found the piece
            // ends at the input's end and offset becomes -1.
            if (trimmer.zza(toSplit.charAt(end))) {
              break;
            }
            end++;
          }
          int nextOffset;
          if (end == -1) {
            end = toSplit.length();
            this.offset = -1;
            nextOffset = -1;
          } else {
            nextOffset = end + 1;
            this.offset = nextOffset;
          }
          if (nextOffset == start) {
            nextOffset++;
            this.offset = nextOffset;
            if (nextOffset > toSplit.length()) {
              this.offset = -1;
            }
            continue;
          }
          if (start < end) {
            toSplit.charAt(start);
          }
          if (start < end) {
            toSplit.charAt(end - 1);
          }
          // Example with ',': "a,,b" yields "a", "" and "b", or "a" and "b" when empty strings are
          // omitted; "a," yields "a" then a trailing "" unless omitted.
          if (omitEmptyStrings && start == end) {
            start = this.offset;
            continue;
          }
          int limit = this.remainingLimit;
          if (limit == 1) {
            end = toSplit.length();
            this.offset = -1;
            if (end > start) {
              toSplit.charAt(end - 1);
            }
          } else {
            this.remainingLimit = limit - 1;
          }
          next = toSplit.subSequence(start, end).toString();
          break;
        }
        this.nextElement = next;
        if (this.state != 3) {
          this.state = 1;
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final Object next() {
    if (hasNext()) {
      // Resetting to 2 makes the following hasNext scan for a new piece instead of reporting this
      // one again.
      state = 2;
      String element = this.nextElement;
      this.nextElement = null;
      return element;
    }
    IteratorErrors.noSuchElement();
    return null;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
