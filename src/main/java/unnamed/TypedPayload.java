package unnamed;

/**
 * Chunk carrying an ActionWrapper under a constant type tag.
 */
public final class TypedPayload implements TypedChunk {
    public final ActionWrapper payload;

    public TypedPayload(ActionWrapper payload) {
        // Stored as given. Nothing here rejects null.
        this.payload = payload;
    }

    // Fixed type tag of this payload.
    @Override // unnamed.TypedChunk
    public final int getType() {
        return 1718776947;
    }
}
