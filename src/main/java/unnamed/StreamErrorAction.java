package unnamed;

/**
 * What the radio service does about a player error.
 */
public enum StreamErrorAction {
    TRY_NEXT_STREAM_VARIANT,
    REFRESH_STALE_HTTP_STREAM,
    FATAL_DECODER_ERROR,
    RETRY_CURRENT_STATION,
    MAX_RETRY_REACHED,
    LEGACY_RETRY,
    LEGACY_RETRY_EXHAUSTED
}
