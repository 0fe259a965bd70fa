package unnamed;

/**
 * The MutationResult contract that DeleteConsentRequired and DeleteConsentResult call: only those members.
 */
public interface MutationResult {
}
