/*
 * Wraps a SerialDescriptor to present the same shape as nullable. It reports isNullable as true
 * and appends "?" to both the serial name and toString. Element queries, kind and annotations are
 * forwarded to the wrapped descriptor. The serial name and element names are computed once in the
 * constructor, so they reflect the original as it was then.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableSerialDescriptor implements SerialDescriptor, SerialDescriptorMarker {

    public final SerialDescriptor original;
    public final String serialName;
    public final Set elementNames;

    public NullableSerialDescriptor(SerialDescriptor original) {
        // A null original throws here, before any field is set.
        original.getClass();
        this.original = original;
        this.serialName = original.getSerialName() + "?";
        this.elementNames = PlaybackHelpers.toSet(original);
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal exactly when their originals are, regardless of the cached name
        // and element set, and hashCode derives only from the original's hash, so equal wrappers
        // share a hash.
        if (this == other) {
            return true;
        }
        if (other instanceof NullableSerialDescriptor) {
            return PlaybackUtils.objectsEqual(this.original, ((NullableSerialDescriptor) other).original);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.original.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return this.original + "?";
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final Set getElementNames() {
        return this.elementNames;
    }

    @Override
    public final int getElementIndex(String name) {
        // Null names are rejected here rather than passed on to the original.
        name.getClass();
        return this.original.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public final String getElementName(int index) {
        return this.original.getElementName(index);
    }

    @Override
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.original.isElementOptional(index);
    }

    @Override
    public final DrawableToBitmapConverter getKind() {
        return this.original.getKind();
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.original.getElementAnnotations(index);
    }

}
