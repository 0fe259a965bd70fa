/*
 * Comparator for recordings held by a RecordingListFragment: kind 0 orders by the fragment's
 * section key and any other kind by the recording title, in both cases after lowercasing in
 * Locale.US, so case does not affect the order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

public final class SortComparator implements Comparator {
    public final int kind;
    public final RecordingListFragment source;

    public SortComparator(RecordingListFragment recordingListFragment, int i) {
        this.kind = i;
        this.source = recordingListFragment;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        RecordingListFragment fragment = this.source;
        // Locale.US keeps the lowercasing independent of the device locale, e.g. "Beta" and
        // "alpha" compare as "beta" and "alpha", so "alpha" sorts first.
        switch (i) {
            case 0: {
                String a = fragment.sectionKey((RecordingInfo) obj);
                Locale locale = Locale.US;
                String a2 = AppUtils2.toLowerCaseLocale(locale, a, locale);
                String b = fragment.sectionKey((RecordingInfo) obj2).toLowerCase(locale);
                return AppHelpers.compareNullable(a2, b);
            }
            // Every kind other than 0 sorts by title, using the same lowercasing as the
            // section-key case.
            default: {
                String a3 = fragment.getRecordingTitle((RecordingInfo) obj);
                Locale locale2 = Locale.US;
                String a4 = AppUtils2.toLowerCaseLocale(locale2, a3, locale2);
                String b2 = fragment.getRecordingTitle((RecordingInfo) obj2).toLowerCase(locale2);
                return AppHelpers.compareNullable(a4, b2);
            }
        }
    }
}
