/*
 * Immutable sleep-timer snapshot of an active flag, remaining seconds and remaining items,
 * compared by those three fields.
 */
package unnamed;

public final class SleepTimerState {

  public final boolean active;
  public final long remainingSeconds;
  public final int remainingItems;

  /**
   * Bit 2 zeroes the seconds and bit 1 clears active; items are always 0. Example: flags 3 gives
   * (0, false, 0), and flags 0 keeps the seconds with active true.
   */
  public SleepTimerState(long remainingSeconds, int flags) {
    this((flags & 2) != 0 ? 0L : remainingSeconds, (flags & 1) == 0, 0);
  }

  public SleepTimerState(long remainingSeconds, boolean active, int remainingItems) {
    this.active = active;
    this.remainingSeconds = remainingSeconds;
    this.remainingItems = remainingItems;
  }
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SleepTimerState)) return false;
    SleepTimerState that = (SleepTimerState) other;
    if (this.active != that.active) return false;
    if (this.remainingSeconds != that.remainingSeconds) return false;
    return this.remainingItems == that.remainingItems;
  }
  @Override
  public final int hashCode() {
    // Combines the three fields equals compares, using Boolean's 1231/1237 values and Long's
    // high-low fold, so equal states hash alike.
    int result = (this.active ? 1231 : 1237) * 31;
    long seconds = this.remainingSeconds;
    return (result + (int) (seconds ^ (seconds >>> 32))) * 31
        + this.remainingItems;
  }
  @Override
  public final String toString() {
    return "SleepTimerState(active=" + this.active
        + ", remainingSeconds=" + this.remainingSeconds
        + ", remainingItems=" + this.remainingItems + ")";
  }
}
