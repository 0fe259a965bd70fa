package unnamed;

/**
 * The ChipBar contract that AppUtils calls: only those members.
 */
public interface ChipBar {
}
