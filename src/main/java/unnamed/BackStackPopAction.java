package unnamed;

/**
 * The presenter's browse render recovery result (PageCountLoader): the source whose cached rows may
 * need rendering again. PersonalBindings hands it to the render recovery controller.
 */
public final class BackStackPopAction implements Browse3RadioAsyncResult {
    public final RecoverRequest result;

    public BackStackPopAction(RecoverRequest result) {
        this.result = result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackStackPopAction)) {
            return false;
        }
        return this.result.equals(((BackStackPopAction) obj).result);
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "BackStackPopAction(result=" + this.result + ")";
    }
}
