/*
 * Wraps a RadioFixedDirectoryLoadResult as one kind of Browse3RadioAsyncResult with value
 * semantics: equality, hashing and text all come from the wrapped result alone.
 */
package unnamed;

public final class FixedDirectoryLoaded implements Browse3RadioAsyncResult {
    public final RadioFixedDirectoryLoadResult result;

    public FixedDirectoryLoaded(RadioFixedDirectoryLoadResult result2) {
        this.result = result2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Identity is checked first. Otherwise the other object must be this exact class and
            // hold an equal result; a null result here would make the equals call throw.
            return (obj instanceof FixedDirectoryLoaded) && this.result.equals(((FixedDirectoryLoaded) obj).result);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FixedDirectoryLoaded(result=" + this.result + ")";
    }
}
