/*
 * Lists four consent kinds: consent and legitimate interest, each in a plain and a flexible form.
 */
package unnamed;

public enum ConsentType {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST;

    ConsentType() {}
}
