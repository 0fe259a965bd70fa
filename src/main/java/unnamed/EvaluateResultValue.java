/*
 * Successful evaluation result wrapping a non-null LocalizedLabel: it always reports a value and
 * never an error, and it compares by that label.
 */
package unnamed;

public final class EvaluateResultValue extends AbsoluteCornerSizeBase
{
    public final LocalizedLabel value;
    
    public EvaluateResultValue(final LocalizedLabel value) {
        // Throws NullPointerException for a null label, so hashCode can rely on value being set.
        value.getClass();
        this.value = value;
    }
    
    @Override
    public final LocalizedLabel getValue() {
        return this.value;
    }
    
    @Override
    public final boolean isError() {
        return false;
    }
    
    @Override
    public final boolean hasValue() {
        return true;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EvaluateResultValue)) {
            return false;
        }
        final EvaluateResultValue evaluateResultValue = (EvaluateResultValue)o;
        // Equality is delegated to PlaybackUtils.objectsEqual on the two labels.
        return PlaybackUtils.objectsEqual(this.value, evaluateResultValue.value);
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public final String toString() {
        return "EvaluateResultValue(value=" + this.value + ")";
    }
}
