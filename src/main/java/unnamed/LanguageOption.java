/*
 * A language option as a value type: equals, hashCode and toString all use both the code and the
 * displayName.
 */
package unnamed;

/**
 * A language the user can pick: its code and the name it is shown under.
 */
public final class LanguageOption {
    public final String code;
    public final String displayName;

    public LanguageOption(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LanguageOption && code.equals(((LanguageOption) other).code)
                && java.util.Objects.equals(displayName, ((LanguageOption) other).displayName);
    }

    @Override
    public int hashCode() {
        // Code must be non-null here and in equals, while a null displayName hashes as 0; for code
        // "de" with no display name, the hash is "de".hashCode() * 31.
        return code.hashCode() * 31 + (displayName == null ? 0 : displayName.hashCode());
    }

    @Override
    public String toString() {
        return "LanguageOption(code=" + code + ", displayName=" + displayName + ")";
    }
}
