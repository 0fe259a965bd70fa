package unnamed;

/**
 * Marks a Java iterator or map entry that stands for a Kotlin collection type, read-only or mutable,
 * as Kotlin's KMappedMarker does.
 */
public interface KMappedMarker {
}
