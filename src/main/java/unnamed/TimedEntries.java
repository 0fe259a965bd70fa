/*
 * Immutable list of entries stamped with a microsecond timestamp and a sequence number, compared
 * by all three fields.
 */
package unnamed;

import java.util.List;

public final class TimedEntries
{
    public final BundleListFactory entries;
    public final int sequenceNumber;
    public final long timestampUs;
    
    public TimedEntries(final List list, final long timestampUs, final int sequenceNumber) {
        // The incoming list is converted with BundleListFactory.copyOf, and equals compares
        // entries through that result.
        this.entries = BundleListFactory.copyOf(list);
        this.sequenceNumber = sequenceNumber;
        this.timestampUs = timestampUs;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimedEntries)) {
            return false;
        }
        final TimedEntries timedEntries = (TimedEntries)o;
        return this.entries.equals(timedEntries.entries) && this.sequenceNumber == timedEntries.sequenceNumber && this.timestampUs == timedEntries.timestampUs;
    }
    
    @Override
    public final int hashCode() {
        // The hash is (entriesHash*31 + sequenceNumber)*31 plus FontLoader.hashLong of the
        // timestamp; for example, an entries hash of 1 and sequence 2 give 1023 before the
        // timestamp term is added.
        return FontLoader.hashLong(this.timestampUs) + (this.entries.hashCode() * 31 + this.sequenceNumber) * 31;
    }
}
