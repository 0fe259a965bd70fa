/*
 * Error case of LoadResult, holding the Throwable that caused it. Equality and hashing delegate to
 * that throwable, which must be non-null.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class LoadResultError extends LoadResult { // LoadResult.Error
    public final Throwable throwable;

    public LoadResultError(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        // trimMargin strips each line up to its | margin, giving "LoadResult.Error(", then an
        // indented throwable line, then a closing parenthesis.
        return StringsKt.trimMargin("LoadResult.Error(\n                    |   throwable: " + throwable + "\n                    |) ", "|");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LoadResultError)) return false;
        LoadResultError other = (LoadResultError) obj;
        return throwable.equals(other.throwable);
    }

    @Override
    public int hashCode() {
        return throwable.hashCode();
    }
}
