/*
 * Holds a function reference together with its bound receiver, owner class, name, signature, arity
 * and flags. Equality and hashing are by value over all of these fields, so two references built
 * from equal arguments compare equal. getOwner turns the owner class into a Kotlin class container
 * through Reflection. toString describes the runtime class's first generic interface rather than
 * the name.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public class AdaptedReference implements ArityFunction, Serializable {
    protected final Object receiver;
    private final int arity;
    private final int flags;
    private final boolean isTopLevel;
    private final String name;
    private final Class owner;
    private final String signature;

    public AdaptedReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Always false in this constructor, so getOwner resolves a non-null owner through
        // Reflection.getOrCreateKotlinClass and never a package.
        this.isTopLevel = false;
        this.arity = arity;
        // The lowest flag bit is dropped here. For example, 5 is stored as 2, so references built
        // with flags 4 and 5 compare and hash the same.
        this.flags = flags >> 1;
    }

    @Override // unnamed.ArityFunction
    public int getArity() {
        return this.arity;
    }

    public KDeclarationContainer getOwner() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        return this.isTopLevel ? Reflection.getOrCreateKotlinPackage(cls) : Reflection.getOrCreateKotlinClass(cls);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdaptedReference)) {
            return false;
        }
        AdaptedReference other = (AdaptedReference) obj;
        // Receiver and owner may be null and are compared through objectsEqual; name and signature
        // are compared directly.
        return this.isTopLevel == other.isTopLevel && this.arity == other.arity && this.flags == other.flags && PlaybackUtils.objectsEqual(this.receiver, other.receiver) && PlaybackUtils.objectsEqual(this.owner, other.owner) && this.name.equals(other.name) && this.signature.equals(other.signature);
    }

    @Override // java.lang.Object
    public int hashCode() {
        Object obj = this.receiver;
        // Fields are folded in a fixed order, multiplying by 31 between steps: receiver, owner,
        // name, signature, top-level flag, arity, flags. A null receiver or owner counts as 0. The
        // flag contributes 1231 or 1237, the values Boolean.hashCode uses.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.owner;
        return ((((Logger2.hashStep(Logger2.hashStep((hashCode + (cls != null ? cls.hashCode() : 0)) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    public String toString() {
        // Rendered as a lambda: its function interface, without the kotlin.jvm.functions. prefix.
        String rendered = getClass().getGenericInterfaces()[0].toString();
        // 21 is the length of "kotlin.jvm.functions.", so only the interface's own name and type
        // arguments remain.
        return rendered.startsWith("kotlin.jvm.functions.") ? rendered.substring(21) : rendered;
    }
}
