package unnamed;

/**
 * Result of the runtime permission request for ringtone actions.
 */
public final class RingtonePermissionResult implements PlayAction {
  /** {@code true} when the user granted the runtime permission. */
  public final boolean granted;

  public RingtonePermissionResult(boolean granted) {
    this.granted = granted;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RingtonePermissionResult)) return false;
    RingtonePermissionResult that = (RingtonePermissionResult) o;
    return granted == that.granted;
  }

  @Override
  public int hashCode() {
    // Uses the values Boolean.hashCode gives for true and false, so equal results hash equally.
    return (granted ? 1231 : 1237);
  }

  @Override
  public String toString() {
    // The text names the result RingtonePermissionResolved, not the class name.
    return "RingtonePermissionResolved(granted=" + granted + ")";
  }
}
