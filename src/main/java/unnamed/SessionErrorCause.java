/*
 * Turns a session command's error into a Bundle and back. toBundle writes the code, the message
 * and any non-empty extras under short string keys. fromBundle reads those keys and fills in
 * defaults for whatever is missing.
 */
package unnamed;

import android.os.Bundle;

/**
 * The error of a failed session command: a negative error code, a message and extras. It travels
 * inside a SessionError as a Bundle.
 */
public final class SessionErrorCause {
    /**
     * toBundle and fromBundle must use the same keys, or a round trip loses its fields.
     */
    private static final String FIELD_CODE = "0";
    private static final String FIELD_MESSAGE = "1";
    private static final String FIELD_EXTRAS = "2";

    public final int code;
    public final String message;
    public final Bundle extras;

    /** An error with code's default message and no extras. */
    public SessionErrorCause(int code) {
        this(code, defaultMessage(code), Bundle.EMPTY);
    }

    public SessionErrorCause(int code, String message, Bundle extras) {
        this.code = code;
        this.message = message;
        this.extras = extras;
    }

    /**
     * Each listed negative code maps to its name. Any other code, including the -1 that fromBundle
     * uses when no code is stored, gives ERROR_UNKNOWN.
     */
    private static String defaultMessage(int code) {
        switch (code) {
            case -2: return "ERROR_INVALID_STATE";
            case -3: return "ERROR_BAD_VALUE";
            case -4: return "ERROR_PERMISSION_DENIED";
            case -5: return "ERROR_IO";
            case -100: return "ERROR_SESSION_DISCONNECTED";
            case -102: return "ERROR_SESSION_AUTHENTICATION_EXPIRED";
            case -103: return "ERROR_SESSION_PREMIUM_ACCOUNT_REQUIRED";
            case -104: return "ERROR_SESSION_CONCURRENT_STREAM_LIMIT";
            case -105: return "ERROR_SESSION_PARENTAL_CONTROL_RESTRICTED";
            case -106: return "ERROR_SESSION_NOT_AVAILABLE_IN_REGION";
            case -107: return "ERROR_SESSION_SKIP_LIMIT_REACHED";
            case -108: return "ERROR_SESSION_SETUP_REQUIRED";
            case -109: return "ERROR_SESSION_END_OF_PLAYLIST";
            case -110: return "ERROR_SESSION_CONTENT_ALREADY_PLAYING";
            default: return "ERROR_UNKNOWN";
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_CODE, code);
        bundle.putString(FIELD_MESSAGE, message);
        // Empty extras are left out. fromBundle turns the missing key back into Bundle.EMPTY, so a
        // round trip keeps them empty.
        if (!extras.isEmpty()) {
            bundle.putBundle(FIELD_EXTRAS, extras);
        }
        return bundle;
    }

    public static SessionErrorCause fromBundle(Bundle bundle) {
        // With no code stored, the code is -1 and the message ERROR_UNKNOWN. Code -3 stored
        // without a message reads back with ERROR_BAD_VALUE.
        int code = bundle.getInt(FIELD_CODE, -1);
        String message = bundle.getString(FIELD_MESSAGE, defaultMessage(code));
        Bundle extras = bundle.getBundle(FIELD_EXTRAS);
        return new SessionErrorCause(code, message, extras == null ? Bundle.EMPTY : extras);
    }
}
