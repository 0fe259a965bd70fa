/*
 * A ValueSource that always resolves to the fixed LocalizedLabel it was given and ignores the
 * context. Equality and hashing follow that label, and describe and toString render it as
 * "cst(...)".
 */
package unnamed;

public final class ConstantSource extends ValueSource {
	public final LocalizedLabel value;

	public ConstantSource(final LocalizedLabel value) {
		// getClass throws NullPointerException on a null label before it is stored, so hashCode
		// can rely on value being non-null.
		value.getClass();
		this.value = value;
		super();
	}

	@Override
	public final String describe() {
		return "cst(" + LabelFactory.toDisplayString(this.value) + ")";
	}

	@Override
	public final LocalizedLabel resolve(final ResolveContext context) {
		return this.value;
	}

	@Override
	public final boolean equals(final Object o) {
		return this == o || (o instanceof ConstantSource && PlaybackUtils.objectsEqual(this.value, ((ConstantSource)o).value));
	}

	@Override
	public final int hashCode() {
		return this.value.hashCode();
	}

	@Override
	public final String toString() {
		return this.describe();
	}
}
