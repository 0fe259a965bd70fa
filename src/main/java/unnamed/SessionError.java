/*
 * Immutable error record of a code, an extras Bundle, a timestamp and an optional cause. toBundle
 * and fromBundle convert it to and from a Bundle under the same four keys. A negative code always
 * ends up with a cause, because the constructor builds one from the code when none is given.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class SessionError {
    public static final String FIELD_CAUSE;
    public static final String FIELD_CODE;
    public static final String FIELD_EXTRAS;
    public static final String FIELD_TIMESTAMP;
    public final SessionErrorCause cause;

    public final int code;
    public final Bundle extras;

    public final long timestamp;

    static {
        String info = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;
        // The keys are the base-36 strings of 0 to 3, that is "0", "1", "2" and "3".
        FIELD_CODE = Integer.toString(0, 36);
        FIELD_EXTRAS = Integer.toString(1, 36);
        FIELD_TIMESTAMP = Integer.toString(2, 36);
        FIELD_CAUSE = Integer.toString(3, 36);
    }

    public SessionError(int i) {
        this(i, Bundle.EMPTY, SystemClock.elapsedRealtime(), null);
    }

    public SessionError(int i, Bundle bundle, long j, SessionErrorCause sessionErrorCause) {
        // A cause supplied by the caller is accepted only together with a negative code.
        CodeUtils.checkStateBoolean(sessionErrorCause == null || i < 0);
        this.code = i;
        // The Bundle is copied, so later changes to the caller's Bundle do not reach this error.
        this.extras = new Bundle(bundle);
        this.timestamp = j;
        this.cause = (sessionErrorCause == null && i < 0) ? new SessionErrorCause(i) : sessionErrorCause;
    }

    public static SessionError fromBundle(Bundle bundle) {
        SessionErrorCause sessionErrorCause;
        // A missing code reads as -1, and a missing timestamp reads as the current
        // elapsed-realtime clock.
        int i = bundle.getInt(FIELD_CODE, -1);
        // Extras that are absent or rejected by convertToNullIfInvalid fall back to Bundle.EMPTY.
        Bundle bundleP = androidx.media3.common.util.Util.convertToNullIfInvalid(bundle.getBundle(FIELD_EXTRAS));
        Bundle bundle2 = Bundle.EMPTY;
        long j = bundle.getLong(FIELD_TIMESTAMP, SystemClock.elapsedRealtime());
        Bundle bundle3 = bundle.getBundle(FIELD_CAUSE);
        if (bundle3 != null) {
            sessionErrorCause = SessionErrorCause.fromBundle(bundle3);
        } else {
            sessionErrorCause = i != 0 ? new SessionErrorCause(i) : null;
        }
        return new SessionError(i, bundleP == null ? bundle2 : bundleP, j, sessionErrorCause);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_CODE, this.code);
        bundle.putBundle(FIELD_EXTRAS, this.extras);
        bundle.putLong(FIELD_TIMESTAMP, this.timestamp);
        SessionErrorCause sessionErrorCause = this.cause;
        if (sessionErrorCause != null) {
            bundle.putBundle(FIELD_CAUSE, sessionErrorCause.toBundle());
        }
        return bundle;
    }
}
