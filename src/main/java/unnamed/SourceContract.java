package unnamed;

/**
 * The contract AbstractPlayerSource implements; it names no member.
 */
public interface SourceContract {
}
