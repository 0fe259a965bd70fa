/*
 * Gives a type a readable name, an optional description and a process-wide sequence number, and
 * prints them as Name<id>: (description).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TypeId {

    public static final AtomicLong next = new AtomicLong();
    public final String description;
    public final String typeName;
    public final long id;

    public static TypeId of(Class type, String label) {
        String typeName;
        // Anonymous classes have an empty simple name, so the binary name without the package
        // prefix and its dot is used instead, e.g. a.b.Outer$1 becomes Outer$1.
        if (type.getSimpleName().isEmpty()) {
            String basePkg = type.getPackage().getName();
            typeName = type.getName().substring(basePkg.length() + 1);
        } else {
            typeName = type.getSimpleName();
        }
        // incrementAndGet keeps ids unique across threads, and the first id is 1.
        return new TypeId(typeName, label, next.incrementAndGet());
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder();
        sb.append(typeName + "<" + id + ">");
        if (description != null) {
            sb.append(": (").append(description).append(')');
        }
        return sb.toString();
    }

    public TypeId(String typeName, String description, long id) {
        com.google.common.base.Preconditions.checkArgument(!typeName.isEmpty(), "empty type");
        this.typeName = typeName;
        this.description = description;
        this.id = id;
    }

}
