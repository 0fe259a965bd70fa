package unnamed;

import java.util.List;

/**
 * The language options loaded for one country: the picker shows them only while its country
 * snapshot still matches countryCode. Entries are LocaleRequest values, in display order.
 */
public final class LanguagePickerResult {
    public final String countryCode;
    public final List entries;

    public LanguagePickerResult(String countryCode, List entries) {
        this.countryCode = countryCode;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguagePickerResult)) {
            return false;
        }
        LanguagePickerResult other = (LanguagePickerResult) obj;
        return ObjectUtils.objectsEqual(this.countryCode, other.countryCode) && ObjectUtils.objectsEqual(this.entries, other.entries);
    }

    @Override
    public final int hashCode() {
        return (this.countryCode.hashCode() * 31) + this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "LanguagePickerResult(countryCode=" + this.countryCode + ", entries=" + this.entries + ")";
    }
}
