package unnamed;

/**
 * The outcome of a remote call: a code, an optional description and an optional cause. Instances
 * are immutable; the with methods return changed copies.
 */
public final class Status {
    public static final Status OK = new Status(StatusCode.OK, null, null);
    public static final Status INTERNAL = new Status(StatusCode.INTERNAL, null, null);
    /** The same code as INTERNAL. */
    public static final Status INTERNAL_ERROR = INTERNAL;
    public static final Status UNAVAILABLE = new Status(StatusCode.UNAVAILABLE, null, null);

    public final StatusCode code;
    public final String description;
    public final Throwable cause;

    public Status(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /** True for the OK code. */
    public boolean isOk() {
        return code == StatusCode.OK;
    }

    public Status withDescription(String description) {
        return new Status(code, description, cause);
    }

    public Status withCause(Throwable cause) {
        return new Status(code, description, cause);
    }

    @Override
    public String toString() {
        return new NameTag("Status").add(code, "code").add(description, "description").add(cause, "cause").toString();
    }
}
