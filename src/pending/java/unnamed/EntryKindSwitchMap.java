package unnamed;

public abstract class EntryKindSwitchMap {
  /** Maps {@link EntryKind} ordinals to switch case labels. */
  public static final int[] $SwitchMap$unnamed$EntryKind;

  static {
    // The array is sized by EntryKind.values(). The first ordinal maps to case label 1, and all
    // others stay 0, which matches no case.
    int[] caseLabels = new int[EntryKind.values().length];
    try {
      caseLabels[0] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$unnamed$EntryKind = caseLabels;
  }
}
