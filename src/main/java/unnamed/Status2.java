package unnamed;

/**
 * The outcome of a remote call: a code, an optional description and an optional cause. Instances
 * are immutable; the with methods return changed copies.
 */
public final class Status2 {
    public static final Status2 OK = new Status2(StatusCode.OK, null, null);
    public static final Status2 INTERNAL = new Status2(StatusCode.INTERNAL, null, null);
    /** The same code as INTERNAL. */
    public static final Status2 INTERNAL_ERROR = INTERNAL;
    public static final Status2 UNAVAILABLE = new Status2(StatusCode.UNAVAILABLE, null, null);

    public final StatusCode code;
    public final String description;
    public final Throwable cause;

    public Status2(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /** True for the OK code. */
    public boolean isOk() {
        return code == StatusCode.OK;
    }

    public Status2 withDescription(String description) {
        return new Status2(code, description, cause);
    }

    public Status2 withCause(Throwable cause) {
        return new Status2(code, description, cause);
    }

    @Override
    public String toString() {
        return new NameTag("Status").add(code, "code").add(description, "description").add(cause, "cause").toString();
    }
}
