/*
 * Compares two objects using a primary ordering and a tie-break, both picked by kind. Most kinds
 * first ask the delegate comparator and compare a field of the two items only when it returns
 * zero. Kinds 1 and 3 delegate to another KeyComparator, so these orderings can be nested. Kind 7
 * instead orders by a ScoredFilter rank.
 */
package unnamed;

import kotlin.Pair;
import java.util.Comparator;
import java.util.Locale;

public final class KeyComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public KeyComparator(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int compare = ((Comparator) this.delegate).compare(obj, obj2);
                if (compare == 0) {
                    // The tie-break on firstTime passes obj2 first, the reverse of the name
                    // tie-breaks. Kinds 1, 4, 5 and 6 swap their arguments the same way.
                    return AppHelpers.compareNullable(Long.valueOf(((TimedEntry) obj2).firstTime), Long.valueOf(((TimedEntry) obj).firstTime));
                }
                return compare;
            case 1:
                int compare2 = ((KeyComparator) this.delegate).compare(obj, obj2);
                if (compare2 == 0) {
                    return AppHelpers.compareNullable(Long.valueOf(((TimedEntry) obj2).lastTime), Long.valueOf(((TimedEntry) obj).lastTime));
                }
                return compare2;
            case 2:
                int compare3 = ((MergeContext) this.delegate).compare(obj, obj2);
                // Names are lowercased with Locale.US, so the tie-break does not depend on the
                // device locale.
                return compare3 == 0 ? AppHelpers.compareNullable(AppUtils2.toLowerCaseLocale(Locale.US, ((RadioStation) obj).name, Locale.US), ((RadioStation) obj2).name.toLowerCase(Locale.US)) : compare3;
            case 3:
                int compare4 = ((KeyComparator) this.delegate).compare(obj, obj2);
                if (compare4 == 0) {
                    // Items here are Pairs, and only the FeaturedCandidate in the first slot is
                    // looked at.
                    String str = ((FeaturedCandidate) ((Pair) obj).getFirst()).station.name;
                    String str2 = null;
                    // A null station name on either side is compared as the empty string instead
                    // of failing.
                    String lowerCaseLocale = str != null ? AppUtils2.toLowerCaseLocale(Locale.US, str, Locale.US) : null;
                    if (lowerCaseLocale == null) {
                        lowerCaseLocale = "";
                    }
                    String str3 = ((FeaturedCandidate) ((Pair) obj2).getFirst()).station.name;
                    if (str3 != null) {
                        str2 = AppUtils2.toLowerCaseLocale(Locale.US, str3, Locale.US);
                    }
                    return AppHelpers.compareNullable(lowerCaseLocale, str2 != null ? str2 : "");
                }
                return compare4;
            case 4:
                int compare5 = ((Comparator) this.delegate).compare(obj, obj2);
                if (compare5 == 0) {
                    return AppHelpers.compareNullable(Double.valueOf(((FeaturedCandidate) ((Pair) obj2).getFirst()).rankScore), Double.valueOf(((FeaturedCandidate) ((Pair) obj).getFirst()).rankScore));
                }
                return compare5;
            case 5:
                int compare6 = ((Comparator) this.delegate).compare(obj, obj2);
                if (compare6 == 0) {
                    return AppHelpers.compareNullable(Long.valueOf(((RecordingInfo) obj2).createdAt), Long.valueOf(((RecordingInfo) obj).createdAt));
                }
                return compare6;
            case 6:
                int compare7 = ((SortComparator) this.delegate).compare(obj, obj2);
                if (compare7 == 0) {
                    return AppHelpers.compareNullable(Long.valueOf(((RecordingInfo) obj2).createdAt), Long.valueOf(((RecordingInfo) obj).createdAt));
                }
                return compare7;
            case 7:
                ScoredFilter filter = (ScoredFilter) this.delegate;
                // Example: ranks 3 and 1 give 2, so obj sorts after obj2. Equal ranks fall back to
                // class names, so two items of the same class with the same rank compare as equal.
                int rank = filter.rank(obj) - filter.rank(obj2);
                return rank == 0 ? obj.getClass().getName().compareTo(obj2.getClass().getName()) : rank;
            default:
                // Every kind above 7 lands here and expects GenreChildGroup items with a
                // Comparator delegate.
                int compare8 = ((Comparator) this.delegate).compare(obj, obj2);
                if (compare8 == 0) {
                    return AppHelpers.compareNullable(AppUtils2.toLowerCaseLocale(Locale.US, ((GenreChildGroup) obj).label, Locale.US), ((GenreChildGroup) obj2).label.toLowerCase(Locale.US));
                }
                return compare8;
        }
    }
}
