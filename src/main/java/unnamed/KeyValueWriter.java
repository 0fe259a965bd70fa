/*
 * Turns one named value into a path parameter, query parameter or form field on a FormWriter. The
 * constructor fixes the name, the quoted flag and SessionConfigSerializer.INSTANCE as the
 * converter. apply converts the value with toString and routes it by kind. A null value, or a null
 * string from toString, adds nothing.
 */
package unnamed;

public final class KeyValueWriter extends CursorUtils {
    /**
     * Selects the FormWriter call in apply: 0 is a path parameter, 1 is a query parameter, and any
     * other value is a form field.
     */
    public final int kind;
    public final String name;
    public final SessionConfigSerializer converter;
    /**
     * Passed unchanged as the last argument of whichever FormWriter method apply calls.
     */
    public final boolean quoted;

    /**
     * Every branch does the same work, so kind changes only the routing in apply. A null name
     * throws NullPointerException before any other field is set.
     */
    public KeyValueWriter(int i, String str, boolean z) {
        this.kind = i;
        switch (i) {
            case 1:
                SessionConfigSerializer sessionConfigSerializer = SessionConfigSerializer.INSTANCE;
                if (str == null) {
                    throw new NullPointerException("name == null");
                }
                this.name = str;
                this.converter = sessionConfigSerializer;
                this.quoted = z;
                return;
            case 2:
                SessionConfigSerializer sessionConfigSerializer2 = SessionConfigSerializer.INSTANCE;
                if (str == null) {
                    throw new NullPointerException("name == null");
                }
                this.name = str;
                this.converter = sessionConfigSerializer2;
                this.quoted = z;
                return;
            default:
                SessionConfigSerializer sessionConfigSerializer3 = SessionConfigSerializer.INSTANCE;
                if (str == null) {
                    throw new NullPointerException("name == null");
                }
                this.name = str;
                this.converter = sessionConfigSerializer3;
                this.quoted = z;
                return;
        }
    }

    @Override // unnamed.CursorUtils
    public final void apply(FormWriter formWriter, Object obj) {
        boolean z = this.quoted;
        String str = this.name;
        SessionConfigSerializer sessionConfigSerializer = this.converter;
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    // Throws NullPointerException if the converter is null; the conversion itself
                    // is plain toString.
                    sessionConfigSerializer.getClass();
                    String string = obj.toString();
                    if (string != null) {
                        formWriter.addPathParam(str, string, z);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (obj != null) {
                    sessionConfigSerializer.getClass();
                    String string2 = obj.toString();
                    if (string2 != null) {
                        formWriter.addQueryParam(str, string2, z);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (obj != null) {
                    sessionConfigSerializer.getClass();
                    String string3 = obj.toString();
                    if (string3 != null) {
                        formWriter.addFormField(str, string3, z);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
