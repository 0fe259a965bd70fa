package unnamed;

/**
 * The ResourceConverter contract that SeekTableResult calls: only those members.
 */
public interface ResourceConverter {
    CachedResource compressBitmap(CachedResource resource, TranscodeOptions params);
}
