package unnamed;

/**
 * The ItemSequence contract that CollectionUtilsKt and LanguageCoverage call: only those members.
 */
public interface ItemSequence {
}
