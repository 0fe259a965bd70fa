package unnamed;

public interface ResultCallback5 {
    /**
     * This is a single-method callback taking the source and its payload.
     */
    void onResult(cx6 source, ResultPayload payload);
}
