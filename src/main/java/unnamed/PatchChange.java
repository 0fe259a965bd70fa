package unnamed;

/**
 * A change that sets only some fields of a document, leaving the others as they are.
 */
public class PatchChange {
}
