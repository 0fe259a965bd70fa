/*
 * Immutable value type for one language: a code, a display name, an alias list and a list of
 * audiobook terms. equals, hashCode and toString are all built from those four fields, so two
 * profiles with equal contents are interchangeable as map keys.
 */
package unnamed;

import java.util.List;

public final class ArchiveLanguageProfile {
    public final String code;
    public final String displayName;
    public final List aliases;
    public final List audiobookTerms;

    /**
     * The parameter order (aliases, code, audiobookTerms, displayName) differs from the field
     * order, so callers must match it; the lists are stored as passed.
     */
    public ArchiveLanguageProfile(List aliases, String code, List audiobookTerms, String displayName) {
        this.code = code;
        this.displayName = displayName;
        this.aliases = aliases;
        this.audiobookTerms = audiobookTerms;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            boolean equal;
            if (other instanceof ArchiveLanguageProfile) {
                ArchiveLanguageProfile profile = (ArchiveLanguageProfile) other;
                // Lists compare element by element in order, so ["eng","en"] and ["en","eng"]
                // differ; a null field on this profile throws NullPointerException here and in
                // hashCode.
                if (this.code.equals(profile.code) && this.displayName.equals(profile.displayName) && this.aliases.equals(profile.aliases) && this.audiobookTerms.equals(profile.audiobookTerms)) {
                    equal = true;
                } else {
                    equal = false;
                }

                if (equal) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int codeHash = this.code.hashCode();
        int nameHash = this.displayName.hashCode();
        int aliasesHash = this.aliases.hashCode();
        // Folds the four hashes in field order with multiplier 31, code first, over the same
        // fields that equals compares.
        return ((codeHash * 31 + nameHash) * 31 + aliasesHash) * 31 + this.audiobookTerms.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces, for example, ArchiveLanguageProfile(code=en, displayName=English,
        // aliases=[eng], audiobookTerms=[audiobook]).
        sb.append("ArchiveLanguageProfile(code=");
        sb.append(this.code);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", aliases=");
        sb.append(this.aliases);
        sb.append(", audiobookTerms=");
        sb.append(this.audiobookTerms);
        sb.append(")");
        return sb.toString();
    }
}
