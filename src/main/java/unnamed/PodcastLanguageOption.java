/*
 * Immutable value holding a language code, a display label and a global flag, with equality and
 * hashing over all three fields.
 */
package unnamed;

/** Podcast language option: a language code, its display label and whether it is the global option. */
public final class PodcastLanguageOption {
  public final String code;
  public final String label;
  public final boolean global;

  public PodcastLanguageOption(String code, String label, boolean global) {
    this.code = code;
    this.label = label;
    this.global = global;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PodcastLanguageOption)) {
      return false;
    }
    PodcastLanguageOption that = (PodcastLanguageOption) other;
    // code is dereferenced directly and must be non-null; label is compared through
    // PlaybackUtils.objectsEqual instead.
    return code.equals(that.code)
        && PlaybackUtils.objectsEqual(label, that.label)
        && global == that.global;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    return Logger2.hashCombine(
        code.hashCode() * 31, 31, label)
        + (global ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return AppUtils2.concatBoolean(
        LogMessageBuilder.buildFiveStrings(
            "PodcastLanguageOption(code=",
            code,
            ", label=",
            label,
            ", global="),
        global,
        ")");
  }
}
