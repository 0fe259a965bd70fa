/*
 * Holds one PlaybackEvent reference, fixed at construction.
 */
package unnamed;

public final class ReferenceHolder {
    public final PlaybackEvent reference;

    public ReferenceHolder(PlaybackEvent reference) {
        this.reference = reference;
    }
}
