package unnamed;

/**
 * The FontFamilyEntry contract that AppUtils calls: only those members.
 */
public interface FontFamilyEntry {
}
