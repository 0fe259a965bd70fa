/*
 * Holds the kind and message of a failed operation as a value, equal to another Failure when both
 * fields match.
 */
package unnamed;

/**
 * A failed local music operation: why it failed and a message to show.
 */
public final class Failure {
    public final ErrorKind kind;
    public final String message;

    public Failure(ErrorKind kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        // message may be null; Objects.equals counts two null messages as equal.
        return other instanceof Failure && ((Failure) other).kind == kind
                && java.util.Objects.equals(((Failure) other).message, message);
    }

    @Override
    public int hashCode() {
        // kind must not be null, or this throws; a null message hashes as 0.
        return kind.hashCode() * 31 + java.util.Objects.hashCode(message);
    }

    @Override
    public String toString() {
        return "Failure(kind=" + kind + ", message=" + message + ")";
    }
}
