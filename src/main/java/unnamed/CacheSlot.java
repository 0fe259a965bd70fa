/*
 * Plain mutable record of a metadata entry, a value, an expired flag and a timestamp.
 */
package unnamed;

public final class CacheSlot {
    public EmptyMetadata entry;
    public Object value;
    public boolean expired;
    public long timestamp;
}
