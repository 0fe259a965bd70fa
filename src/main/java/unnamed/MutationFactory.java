package unnamed;

import java.util.Collections;

/**
 * Static helpers shared by the database callbacks, the Firestore-style checks and the local library
 * reducer: running one SQL statement, failing or checking an internal state, and starting a library
 * mutation.
 */
public final class MutationFactory {
    private MutationFactory() {
    }

    /** Prepares sql on connection, runs it once and closes the statement. */
    public static void execSQL(DatabaseConnection connection, String sql) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    /** Throws an AssertionError with the formatted message. */
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /** Fails with the formatted message unless condition holds. */
    public static void checkState(boolean condition, String format, Object... args) {
        if (!condition) {
            fail(format, args);
        }
    }

    /** Fails with message unless condition holds. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            fail("%s", message);
        }
    }

    /**
     * Returns state with a new library action session for requestId in phase, holding no songs yet
     * and no consent attempts, and with libraryActionRequestId set to requestId.
     */
    public static LocalMusicUiState startMutation(LocalMusicUiState state, long requestId, LibraryAction action, LocalMusicLibraryActionTarget target, MutationState phase) {
        LocalMusicLibrarySession session = new LocalMusicLibrarySession(requestId, action, target, phase, Collections.emptyList(), 0);
        return LocalMusicUiState.copy$default(state, null, null, null, null, null, null, false, null, 0L, 0L, false, false, 0L, false, null, null, 0L, null, requestId, session, 0L, 0x3FFFFF & ~0x40000 & ~0x80000);
    }
}
